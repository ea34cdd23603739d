/*
 * Recognizes an AC request from the keywords "ac" and "acl". The keyword result goes into the
 * inherited matches map, and getName reports "ac".
 */
package app.ir.command.mode;

import app.util.CommandUtil;

import java.util.ArrayList;

public class AcCommand extends ModeCommand {
    public String[] keywords = {
        "ac",
        "acl"
    };
    @Override
    public ModeCommand match(ArrayList<String> words) {
        matches = CommandUtil.matchKeywords(words, keywords);
        return this;
    }

    @Override
    public String getName() {
        return "ac";
    }
}
