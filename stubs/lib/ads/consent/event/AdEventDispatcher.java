/*
 * Stand-in for the ad library's per-container event registry: nothing is registered.
 */
package lib.ads.consent.event;

import android.view.ViewGroup;

public class AdEventDispatcher {
    public static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public void clear(ViewGroup container) {
    }
}
