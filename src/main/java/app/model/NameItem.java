/*
 * Pairs a button's displayed text with the key code it sends.
 */
package app.model;

public class NameItem {
    public final String text;
    public final String sortKey;

    public NameItem(String text, String sortKey) {
        this.text = text;
        this.sortKey = sortKey;
    }

}
