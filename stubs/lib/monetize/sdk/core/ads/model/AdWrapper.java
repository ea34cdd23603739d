/*
 * Stand-in for the monetization SDK's view-bound ad: its ad unit and view.
 */
package lib.monetize.sdk.core.ads.model;

import android.view.View;

import java.lang.ref.WeakReference;

import app.ads.consent.AdUnit;

public class AdWrapper extends AdHolder {
    public AdUnit unit;
    public WeakReference<View> viewRef;

    public void release() {
        viewRef = null;
    }
}
