/*
 * Stand-in for the monetization SDK's analytics: records each event to the log and sends nothing.
 */
package lib.monetize.sdk.core.stats;

import android.util.Log;

public class EventLogger {
    public static void log(String event) {
        Log.d("EventLogger", event);
    }
}
