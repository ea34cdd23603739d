/*
 * Recognizes a swing request from four keywords, including "air_sweep" and "lr_swing". match
 * replaces the inherited matches map with the keyword result and returns this command.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class SwingCommand extends ModeCommand {
    public String[] keywords = {
            "swing",
            "air_sweep",
            "lr_swing",
            "sweep"
    };

    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "swing";
    }
}
