/*
 * Stand-in for the base SDK's app-open show request.
 */
package lib.sdk.core.base.ads.appopen;

import android.app.Dialog;

import app.ads.appopen.AdRequestParams;
import app.ads.consent.AdUnit;

public class AppOpenRequest extends AdRequestParams {
    public final int retryCount;
    public final boolean cancelable;
    public boolean fromLaunch;

    public AppOpenRequest(AdUnit adUnit, String placement, Dialog dialog, long timeoutMillis, int retryCount,
                          boolean ignoreCooldown, boolean cancelable) {
        super(adUnit, placement, ignoreCooldown);
        this.progressDialog = dialog;
        this.dialogTimeoutMs = timeoutMillis;
        this.retryCount = retryCount;
        this.cancelable = cancelable;
    }
}
