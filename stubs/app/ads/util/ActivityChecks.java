/*
 * Stand-in for the ad layer's activity checks: a consent request needs a live activity.
 */
package app.ads.util;

import android.app.Activity;

public class ActivityChecks {
    public static boolean canRequestConsent(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
