/*
 * Recognizes the dry mode from the keywords "dry", "dehu" and "dehumid". match replaces the
 * inherited matches map with the result and returns this command.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class DryCommand extends ModeCommand {
    public String[] keywords = {
            "dry",
            "dehu",
            "dehumid"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "dry";
    }
}
