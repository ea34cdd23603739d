/*
 * Stand-in for an analytics event reporter: records each event to the log and sends nothing.
 */
package app.analytics;

import android.util.Log;

public class EventReporter {
    public static void report(String event, String value) {
        Log.d("EventReporter", event + "=" + value);
    }
}
