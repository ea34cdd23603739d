/*
 * Robolectric tests of SortHelper's grouping of names by initial and of its digit check. App state
 * is reset after each test so the tests don't leak into one another.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.SortItem;

@RunWith(RobolectricTestRunner.class)
public class SortHelperTest {

    @After
    public void tearDown() {
        testing.AppState.reset();
    }

    @Test
    public void sortsByInitialWithChineseNamesByPinyinAndOthersLast() {
        // Latin names sort by initial, with the Chinese-character name filed by its pinyin initial
        // among them. Names starting with a digit go under # at the end, keeping their input
        // order, 3m before 4u.
        List<SortItem> sorted = SortHelper.sortByInitial(new ArrayList<>(Arrays.asList("toshiba", "格力", "3m", "daikin", "x", "4u")));
        List<String> got = new ArrayList<>();
        for (SortItem item : sorted) got.add(item.initial + ":" + item.name);
        assertEquals(Arrays.asList("D:daikin", "G:格力", "T:toshiba", "X:x", "#:3m", "#:4u"), got);
        SortItem first = sorted.get(4), second = sorted.get(5);
        // Both directions must give 0. This shows the comparator ties all # items, so their order
        // is not decided by SortItemComparator.
        assertEquals(0, new SortItemComparator().compare(first, second));
        assertEquals(0, new SortItemComparator().compare(second, first));
    }

    @Test
    public void containsDigitFindsADigitAnywhere() {
        assertEquals(true, SortHelper.containsDigit("C24F1"));
        assertEquals(false, SortHelper.containsDigit("SWING"));
    }
}
