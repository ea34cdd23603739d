/*
 * Stand-in for the ad library's view-bound ad: its ad unit and container.
 */
package lib.ads.consent.base;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads.consent.AdUnit;

public class AdWrapper {
    public final AdUnit adUnit;
    public WeakReference<ViewGroup> containerRef;

    public AdWrapper(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public void release() {
        containerRef = null;
    }
}
