/*
 * Stand-in for an analytics event tracker: records each event to the log and sends nothing.
 */
package lib.analytics;

import android.util.Log;

public class EventTracker {
    public static void logEvent(String event, String value) {
        Log.d("EventTracker", event + "=" + value);
    }
}
