/*
 * Stand-in for the ad layer's analytics: records each event to the log and sends nothing.
 */
package app.ads.analytics;

import android.util.Log;

public class EventLogger {
    public static void log(String event) {
        Log.d("EventLogger", event);
    }
}
