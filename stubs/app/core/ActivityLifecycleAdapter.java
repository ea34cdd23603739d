/*
 * Stand-in for the ad layer's activity lifecycle observer type.
 */
package app.core;

import android.app.Application;

public interface ActivityLifecycleAdapter extends Application.ActivityLifecycleCallbacks {
}
