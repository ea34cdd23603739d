/*
 * Keeps one shared, mutable list of string maps, empty at start.
 */
package app.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemCache {
    public static List<Map<String, String>> items;

    static {
        items = new ArrayList();
    }
}
