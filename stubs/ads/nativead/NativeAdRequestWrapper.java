/*
 * Stand-in for the ad layer's native preload entry: one ad unit to preload.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.mediation.google.admob.core.common.AdRequestBase;
import ads.mediation.google.admob.core.common.AdRequestParams;
import app.ads.consent.AdUnit;

public class NativeAdRequestWrapper extends AdRequestParams {
    public final AdUnit adUnit;
    public boolean silent;
    public NativeAdOptions options = new NativeAdOptions();
    public final AdRequestBase request = this;

    public NativeAdRequestWrapper(AdUnit adUnit) {
        this.adUnit = adUnit;
    }
}
