/*
 * Recognizes the energy saver mode from three underscore-joined keywords. match stores the keyword
 * result in matches and returns this, and getName reports "energy_saver".
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class EnergySaverCommand extends ModeCommand {
    public String[] keywords = {
            "e_saver",
            "energy_saver",
            "energy_saving"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "energy_saver";
    }
}
