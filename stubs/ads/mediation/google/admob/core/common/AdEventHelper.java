/*
 * Stand-in for the AdMob mediation core's event log: records each ad event to the log.
 */
package ads.mediation.google.admob.core.common;

import android.util.Log;

public class AdEventHelper {
    public static void onClicked(AdEventListener<?> listener) {
        Log.d("AdEventHelper", "clicked");
    }

    public static void onClosed(AdEventListener<?> listener) {
        Log.d("AdEventHelper", "closed");
    }

    public static void onImpression(AdEventListener<?> listener) {
        Log.d("AdEventHelper", "impression");
    }

    public static void onOpened(AdEventListener<?> listener) {
        Log.d("AdEventHelper", "opened");
    }
}
