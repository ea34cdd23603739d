/*
 * Recognizes a temperature-down request from six keywords, such as "down", "low" and "minus".
 * match stores the keyword result in matches, and getName reports "down".
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class DownCommand extends ModeCommand {
    public String[] keywords = {
            "temp_down",
            "down",
            "low",
            "minus",
            "downe",
            "lo"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "down";
    }
}
