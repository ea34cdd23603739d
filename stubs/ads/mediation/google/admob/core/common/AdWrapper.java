/*
 * Stand-in for the AdMob mediation core's view-bound request: the ad unit, its placement, and
 * the views it belongs to.
 */
package ads.mediation.google.admob.core.common;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads.consent.AdUnit;

public class AdWrapper extends AdRequestBase {
    public AdUnit adUnit;
    public String placement;
    public WeakReference<ViewGroup> groupRef;
    public WeakReference<View> viewRef;
    public boolean refresh;
    public boolean silent;

    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
