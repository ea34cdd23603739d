/*
 * Recognizes a timer request from "timer" or "time". The keyword match result is stored in
 * matches, and getName reports "timer".
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class TimerCommand extends ModeCommand {
    public String[] keywords = {
        "timer",
        "time"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "timer";
    }
}
