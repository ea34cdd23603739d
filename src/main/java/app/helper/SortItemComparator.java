package app.helper;

import android.text.TextUtils;

import java.util.Comparator;

import app.model.SortItem;

public class SortItemComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        SortItem first = (SortItem) o1;
        SortItem second = (SortItem) o2;
        // A "#" entry compares after a letter, so "#" entries end up after the letters.
        if (!TextUtils.isEmpty(second.initial) && "#".equals(second.initial) && !"#".equals(first.initial)) {
            return -1;
        }
        if (!TextUtils.isEmpty(first.initial) && "#".equals(first.initial) && !"#".equals(second.initial)) {
            return 1;
        }
        // Two "#" entries are equal; letters compare by char code, giving A–Z order.
        return first.initial.compareTo(second.initial);
    }
}
