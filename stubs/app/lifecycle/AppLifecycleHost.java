/*
 * Stand-in for the ad layer's application base (app.lifecycle): an Application that keeps the
 * app-lifecycle listeners it is given.
 */
package app.lifecycle;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AppLifecycleHost extends Application {
    public final List<AppLifecycleListener> lifecycleListeners = new ArrayList<>();
}
