/*
 * A Runnable posted by ActivityTracker.onActivityStarted that attaches one draw listener to an
 * activity's decor view. On each draw, that listener looks up the tracker's keyed listeners for
 * the activity and calls every non-null one. Because the map is read again on each frame, keyed
 * listeners added or removed later take effect without reinstalling.
 */
package app.activity.tracker;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class DrawListenerInstaller implements Runnable {
    public final ActivityTracker tracker;
    public final Activity activity;
    public DrawListenerInstaller(ActivityTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }
    @Override
    public void run() {
        ViewTreeObserver vto = this.activity.getWindow().getDecorView().getViewTreeObserver();
        ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                // Read on every frame and without the tracker's lock, so the lookup reflects
                // whatever addDrawListener or removeDrawListener last stored.
                HashMap<String, ViewTreeObserver.OnDrawListener> listeners = DrawListenerInstaller.this.tracker.drawListenersByActivity.get(DrawListenerInstaller.this.activity);
                if (!(listeners == null || listeners.isEmpty())) {
                    for (ViewTreeObserver.OnDrawListener value : listeners.values()) {
                        if (value != null) {
                            value.onDraw();
                        }
                    }
                }
            }
        };
        // Stored in the tracker before attaching, so that onActivityStopped can remove this same
        // instance.
        tracker.drawListeners.put(this.activity, listener);
        vto.addOnDrawListener(tracker.drawListeners.get(this.activity));
    }

}
