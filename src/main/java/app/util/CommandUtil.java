/*
 * Static helpers shared across the app. Preference reads and writes all use one private
 * preferences file, so every key lives in one namespace. Code sets flow from parseCodes, which
 * turns a file into a key-to-code map, to sendCode, which turns one code string into a transmit
 * call. The three static fields are shared state set by other classes.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ir.remote.RemoteController;

/**
 * The app's one helper: preferences, the brands folder and its code-set files, IR sending, store
 * links and sizes.
 */
public class CommandUtil {
    /** The shared IR sender, made by RemoteController.getInstance. */
    public static RemoteController remoteController;
    /** Where the brands' code sets are unpacked; MyApplication sets it. */
    public static String brandsDir;
    /** The screen's diagonal, measured once by SideBar. */
    public static double screenInches;

    /**
     * The file name is the package name, so getInt, getFloat and putInt all read and write the
     * same store.
     */
    public static String getPrefsName(Context context) {
        return context.getPackageName();
    }

    public static SharedPreferences.Editor editPrefs(Context context) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * commit writes synchronously and blocks the caller until the write is done, so a getInt right
     * after sees the new value.
     */
    public static void putInt(Context context, String key, int value) {
        editPrefs(context).putInt(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    /**
     * Null and "" both count as empty, but a string of spaces counts as not empty.
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Use before touching an activity's UI: null, finishing and destroyed activities all give
     * false.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The brands shipped in assets/brands_item, one archive each, named by the brand. */
    public static List<String> getBrandNames(Context context) {
        try {
            // The names are the entries under assets/brands_item. They are copied into an
            // ArrayList because Arrays.asList gives a fixed-size view that callers could not add
            // to or remove from.
            return new ArrayList<>(Arrays.asList(context.getAssets().list("brands_item")));
        } catch (IOException e) {
            // Unreadable assets give an empty list instead of an exception.
            return new ArrayList<>();
        }
    }

    /** A code-set file (a JSON object of key to code) as a map; empty when it can't be read. */
    public static ArrayMap<String, String> parseCodes(String path) {
        ArrayMap<String, String> codes = new ArrayMap<>();
        try (InputStream in = new FileInputStream(path)) {
            // The whole file is read into memory in 8 KB chunks, because JSONObject needs the
            // complete text before it can parse.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) bytes.write(buffer, 0, n);
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                codes.put(key, json.getString(key));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // Callers never get a partial map: any failure clears what was read so far. For
            // example, a file holding only {"POWER": fails to parse and gives size 0, and so does
            // a path that does not exist.
            codes.clear();
        }
        return codes;
    }

    /**
     * Sends one code: "carrier frequency in Hz, then the on/off durations in microseconds", all
     * comma separated. Anything else is not sent.
     */
    public static void sendCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) return;
        String[] parts = code.split(",");
        // At least a frequency and two durations are needed: "38000,9000" has two parts and is
        // dropped without sending.
        if (parts.length < 3) return;
        // The pattern is every part after the first. "38000,9000,4500,560" gives frequency 38000
        // and pattern {9000, 4500, 560}.
        int[] pattern = new int[parts.length - 1];
        try {
            for (int i = 1; i < parts.length; i++) {
                pattern[i - 1] = Integer.parseInt(parts[i].trim());
            }
            // The controller comes from RemoteController.getInstance on each call; the static
            // remoteController field is not read here.
            RemoteController.getInstance(context).transmit(Integer.parseInt(parts[0].trim()), pattern);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are removed depth-first before the directory itself, since a non-empty directory
     * can't be deleted. listFiles gives null for a plain file, which ends the recursion. The
     * result of delete is not checked.
     */
    public static void deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        directory.delete();
    }

    public static void openMarket(Activity activity, String packageName) {
        openMarket(activity, packageName, null);
    }

    /** Opens the store page of packageName, with utm as the referrer when given. */
    public static void openMarket(Activity activity, String packageName, String utm) {
        // With utm "menu" the query is details?id=<package>&referrer=utm_source%3Dmenu. %3D is an
        // encoded '=', so the whole referrer value stays one parameter.
        String query = "details?id=" + packageName + (TextUtils.isEmpty(utm) ? "" : "&referrer=utm_source%3D" + utm);
        // The store app's market: scheme is tried first and the web page second. If neither can be
        // opened, nothing happens and no error reaches the caller.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28 px. The density comes from the system display metrics, not from a given context.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A QuickSet service answer as its result code: 0 done, anything else the service's error. */
    public static int toResultCode(int answer) {
        return answer;
    }

    /** A QuickSet setup state as its status: 0 ready, anything else not ready. */
    public static int toStatusCode(int readyState) {
        return readyState;
    }

    /** Each word that is one of the keywords (ignoring case), mapped to that keyword. */
    public static HashMap<String, String> matchKeywords(List<String> words, String[] keywords) {
        // Each word is checked against every keyword, so the cost is words times keywords. The key
        // is the word as written and the value is the keyword's own spelling: word POWER with
        // keyword power gives POWER → power.
        HashMap<String, String> matches = new HashMap<>();
        for (String word : words) {
            for (String keyword : keywords) {
                if (keyword.equalsIgnoreCase(word)) {
                    // A word that appears twice still gives one entry.
                    matches.put(word, keyword);
                }
            }
        }
        return matches;
    }
}
