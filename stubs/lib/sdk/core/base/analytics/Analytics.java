/*
 * Stand-in for the base SDK's analytics: records each event to the log and sends nothing.
 */
package lib.sdk.core.base.analytics;

import android.util.Log;

public class Analytics {
    public static void logEvent(String event) {
        Log.d("Analytics", event);
    }

    public static void logEventWithValue(String event, String value) {
        Log.d("Analytics", event + "=" + value);
    }
}
