/*
 * Stand-in for the mediation SDK's analytics settings.
 */
package lib.mediation.ads.sdk.analytics;

import android.content.Context;

public class AnalyticsConfig {
    public static Context context;
    public static boolean enabled;
}
