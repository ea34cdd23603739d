/*
 * Recognizes the turbo mode from "turbo" or "insta_cool". match replaces matches with the keyword
 * result and returns this, so the call can be chained.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class TurboCommand extends ModeCommand {
    public String[] keywords = {
            "turbo",
            "insta_cool"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "turbo";
    }
}
