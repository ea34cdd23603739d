/*
 * Recognizes the smart saver mode from "s_saver" or "smart_saver". match overwrites matches with
 * the keyword result, and getName reports "smart saver" with a space.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class SmartSaverCommand extends ModeCommand {
    public String[] keywords = {
            "s_saver",
            "smart_saver"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "smart saver";
    }
}
