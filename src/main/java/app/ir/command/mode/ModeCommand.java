/*
 * Base of each keyword command. match fills the public matches map and returns the command itself,
 * and getName gives its label.
 */
package app.ir.command.mode;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ModeCommand {
    public HashMap<String, String> matches = new HashMap<>();
    public abstract ModeCommand match(ArrayList<String> words);
    public abstract String getName();
}
