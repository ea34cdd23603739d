/*
 * Stand-in for the ad library's analytics: records each event to the log and sends nothing.
 */
package lib.ads.analytics;

import android.util.Log;

public class Analytics {
    public static void logEvent(String event) {
        Log.d("Analytics", event);
    }

    public static void logEventValue(String event, String value) {
        Log.d("Analytics", event + "=" + value);
    }
}
