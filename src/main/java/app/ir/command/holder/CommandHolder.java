/*
 * Holds one public static CommandHolder reference, with no other state or behavior.
 */
package app.ir.command.holder;

public class CommandHolder {
    public static CommandHolder instance;
}
