/*
 * Stand-in for the mediation core's analytics: records each event to the log and sends nothing.
 */
package lib.ads.mediation.core.analytics;

import android.util.Log;

public class EventLogger {
    public static void logEvent(String event, String value) {
        Log.d("EventLogger", event + "=" + value);
    }
}
