/*
 * Tracks activity lifecycles for the app. It keeps a list of created activities, a weak reference
 * to the most recently resumed one, and per-activity draw listeners. When an activity starts, a
 * DrawListenerInstaller is posted to its decor view; that installer attaches one dispatching draw
 * listener, which fans out to the keyed listeners added through addDrawListener. When the activity
 * stops, the dispatching listener, any layout listener and that activity's keyed map are all
 * dropped, so keyed listeners have to be added again after each restart.
 */
package app.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Global layout listeners per activity; this class only reads and clears them in
     * onActivityStopped.
     */
    public final HashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();
    /**
     * The single dispatching listener per activity, stored by DrawListenerInstaller so that
     * onActivityStopped can detach that exact instance.
     */
    public final HashMap<Activity, ViewTreeObserver.OnDrawListener> drawListeners = new HashMap<>();
    /**
     * Keyed listeners per activity, called by the dispatcher on every draw; adding a second
     * listener under an existing key replaces the first.
     */
    public final HashMap<Activity, HashMap<String, ViewTreeObserver.OnDrawListener>> drawListenersByActivity = new HashMap<>();
    /**
     * Activities are added in onActivityCreated and removed in onActivityDestroyed, so the list
     * holds those created but not yet destroyed.
     */
    public ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Weak, so this field alone does not keep a finished activity in memory; onActivityDestroyed
     * also clears it when it matches.
     */
    public WeakReference<Activity> resumedActivity = null;
    /**
     * Holds the tracker's lock and creates the activity's keyed map on first use, then stores the
     * listener under the key.
     */
    public void addDrawListener(Activity activity, String key, ViewTreeObserver.OnDrawListener listener) {
        synchronized (this) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            if ((activityRef.get() == null) || drawListenersByActivity.get(activityRef.get()) == null) {
                drawListenersByActivity.put(activityRef.get(), new HashMap<String, ViewTreeObserver.OnDrawListener>());
            }
            HashMap<String, ViewTreeObserver.OnDrawListener> allListeners = drawListenersByActivity.get(activityRef.get());
            if (allListeners == null) {
                allListeners = new HashMap<>();
            }
            allListeners.put(key, listener);
            drawListenersByActivity.put(activityRef.get(), allListeners);
        }
    }
    /**
     * Returns quietly when the activity has no keyed map; removing the last key leaves an empty
     * map, which the dispatcher treats as nothing to call.
     */
    public void removeDrawListener(Activity activity, String key) {
        synchronized (this) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            if ((activityRef.get() == null) || drawListenersByActivity.get(activityRef.get()) == null) {
                return;
            }
            HashMap<String, ViewTreeObserver.OnDrawListener> allListeners = drawListenersByActivity.get(activityRef.get());
            if (allListeners == null) {
                return;
            }
            allListeners.remove(key);
            drawListenersByActivity.put(activityRef.get(), allListeners);
        }
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compared by identity, so the reference is cleared only when the destroyed activity is
        // the one last resumed.
        if ((resumedActivity != null) && (resumedActivity.get() == activity)) {
            resumedActivity = null;
        }
        activities.remove(activity);
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Posting defers installation until the decor view's message queue runs it, rather than
        // doing it inside the start callback.
        activity.getWindow().getDecorView().post(new DrawListenerInstaller(this, activity));
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Uses the decor view's current observer, the same one DrawListenerInstaller looks up when
        // it attaches its listener.
        ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
        vto.removeOnGlobalLayoutListener(layoutListeners.get(activity));
        layoutListeners.remove(activity);
        vto.removeOnDrawListener(drawListeners.get(activity));
        drawListeners.remove(activity);
        // Dropping the keyed map here means listeners added before a stop are not called after the
        // next start.
        drawListenersByActivity.remove(activity);
    }
}
