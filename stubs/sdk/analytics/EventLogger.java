/*
 * Stand-in for an analytics event logger: records each event to the log and sends nothing.
 */
package sdk.analytics;

import android.util.Log;

public class EventLogger {
    public static void logEvent(String event) {
        Log.d("EventLogger", event);
    }

    public static void logEvent(String event, String value) {
        Log.d("EventLogger", event + "=" + value);
    }

    public static void logEventWithValue(String event, String value) {
        Log.d("EventLogger", event + "=" + value);
    }
}
