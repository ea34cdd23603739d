/*
 * Recognizes a fan speed request from "fan", "speed" or "fan_speed" and stores the match result in
 * matches. Its display name "fan speed" contains a space.
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class FanSpeedCommand extends ModeCommand {
    public String[] keywords = {
            "fan",
            "speed",
            "fan_speed"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "fan speed";
    }
}
