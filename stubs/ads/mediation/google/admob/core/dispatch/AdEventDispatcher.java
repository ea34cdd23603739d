/*
 * Stand-in for the AdMob mediation core's per-view event registry.
 */
package ads.mediation.google.admob.core.dispatch;

import android.view.View;

import java.util.WeakHashMap;

public class AdEventDispatcher {
    public static final AdEventDispatcher instance = new AdEventDispatcher();
    public final WeakHashMap<View, AdLoadListener> listeners = new WeakHashMap<>();

    public void register(View view, AdLoadListener listener) {
        if (view != null) listeners.put(view, listener);
    }

    public void unregister(View view) {
        if (view != null) listeners.remove(view);
    }
}
