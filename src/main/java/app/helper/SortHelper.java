/*
 * Keeps shared state for the brand list and the current remote. sortByInitial turns names into
 * SortItem entries keyed by a capital initial, converting Chinese characters to pinyin first, and
 * sorts them with letters before "#". The result list is one static list that each call clears and
 * refills. The current remote is read and written under the class lock.
 */
package app.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;

import app.model.SortItem;

public class SortHelper {
    public static RemoteBean currentRemote;
    /**
     * Shared result of sortByInitial; callers holding it see it change on the next call.
     */
    public static List<SortItem> sortedItems = new ArrayList();
    public static List<String> brandNames = new ArrayList();
    /** The side bar's letters, rebuilt by SideBar in the order of SideBar.letters. */
    public static List<String> letters = new ArrayList<>();

    /**
     * Null or empty input gives an empty list, and blank names are dropped.
     */
    public static List<SortItem> sortByInitial(List<String> list) {
        sortedItems.clear();
        SortItemComparator comparator = new SortItemComparator();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SortItem sortItem = new SortItem();
                sortItem.name = list.get(i);
                String str = "";
                try {
                    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    format.setVCharType(HanyuPinyinVCharType.WITH_V);
                    char[] chars = list.get(i).trim().toCharArray();
                    int length = chars.length;
                    int j = 0;
                    // CJK characters are converted before the initial is taken; others are kept as they are
                    while (j < length) {
                            char ch = chars[j];
                            if (Character.toString(ch).matches("[\\u4E00-\\u9FA5]+")) {
                                // Takes the first pinyin reading, lowercase, without tone, with ü
                                // written as v.
                                str = str + PinyinHelper.toHanyuPinyinStringArray(ch, format)[0];
                            } else {
                                str = str + Character.toString(ch);
                            }
                            j++;
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(str)) {
                    // A name keeps its first letter: "daikin" gives "D" and "X" gives "X".
                    if (str.length() > 0) {
                        str = str.substring(0, 1).toUpperCase();
                    } else {
                        str = "";
                    }
                    // Digits, symbols and non-ASCII letters fall to "#": "3M" becomes "#".
                    if (str.matches("[A-Z]")) {
                        sortItem.initial = str.toUpperCase();
                    } else {
                        sortItem.initial = "#";
                    }
                }
                // Only a name that was empty after trimming has no initial and is skipped.
                if (!TextUtils.isEmpty(sortItem.initial)) {
                    sortedItems.add(sortItem);
                }
            }
        }

        if (sortedItems.size() > 0) {
            // The sort is stable, so names with the same initial keep their input order.
            Collections.sort(sortedItems, comparator);
        }

        return sortedItems;
    }

    /**
     * Uses the same class lock as setCurrentRemote, so a read never overlaps a write made through
     * these methods.
     */
    public static synchronized RemoteBean getCurrentRemote() {
        RemoteBean bean;
        synchronized (SortHelper.class) {
            bean = currentRemote;
        }
        return bean;
    }

    /**
     * Matches a digit anywhere: "AC1" gives true and "Gree" gives false.
     */
    public static boolean containsDigit(String str) {
        return Pattern.compile(".*\\d+.*").matcher(str).matches();
    }

    public static synchronized void setCurrentRemote(RemoteBean bean) {
        synchronized (SortHelper.class) {
            currentRemote = bean;
        }
    }
}
