/*
 * Recognizes the general "mode" or "modes" keyword. match replaces matches with the keyword result
 * and returns this command, so callers can read matches straight away.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class ModeKeywordCommand extends ModeCommand {
    public String[] keywords = {
        "modes",
        "mode"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "mode";
    }
}
