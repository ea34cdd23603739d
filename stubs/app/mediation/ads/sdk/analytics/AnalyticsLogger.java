/*
 * Stand-in for the mediation SDK's analytics: records each event to the log and sends nothing.
 */
package app.mediation.ads.sdk.analytics;

import android.util.Log;

public class AnalyticsLogger {
    public static void logEvent(String event) {
        Log.d("AnalyticsLogger", event);
    }

    public static void logEventWithValue(String event, String value) {
        Log.d("AnalyticsLogger", event + "=" + value);
    }
}
