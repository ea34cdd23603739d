/*
 * Stand-in for the mediation SDK's context check: whether the context can show a consent form
 * itself; an application context never can.
 */
package lib.mediation.ads.sdk.util;

import android.app.Activity;
import android.content.Context;

public class ContextUtils {
    public static boolean check(Context context) {
        return context instanceof Activity;
    }
}
