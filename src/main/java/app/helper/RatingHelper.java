/*
 * Records that the user has rated and then opens the app's market page.
 */
package app.helper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Context;

import app.util.CommandUtil;

public class RatingHelper {
    public static void rateApp(Activity activity) {
        SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putBoolean("has_rated", true);
        // commit writes the flag synchronously, so it is stored before the market opens.
        edit.commit();
        CommandUtil.openMarket(activity, activity.getPackageName());
    }
}
