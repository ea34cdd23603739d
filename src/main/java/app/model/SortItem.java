/*
 * Holds a brand name and its capital initial or "#" used for sorting.
 */
package app.model;

public class SortItem {
    public String name;
    public String initial;
}
