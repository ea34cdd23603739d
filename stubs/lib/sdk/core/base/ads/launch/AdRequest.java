/*
 * Stand-in for the base SDK's launch-ad request.
 */
package lib.sdk.core.base.ads.launch;

import android.app.Dialog;

import app.ads.consent.AdUnit;

public class AdRequest {
    public final AdUnit adUnit;
    public final String placement;
    public final boolean cancelable;
    public Dialog dialog;
    public long timeoutMillis;
    public int retryCount;

    public AdRequest(AdUnit adUnit, String placement, boolean cancelable) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.cancelable = cancelable;
    }
}
