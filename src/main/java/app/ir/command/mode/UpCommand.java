/*
 * Recognizes a temperature-up request from six keywords, such as "up", "high" and "plus", in the
 * same way as the down command. The keyword match result replaces matches.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class UpCommand extends ModeCommand {
    public String[] keywords = {
            "temp_up",
            "up",
            "high",
            "plus",
            "hi",
            "upe"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "up";
    }
}
