/*
 * Holds the inputs for one loadAd call: the ad unit, the placement, the NativeAdOptions and the
 * number of ads to request. The container group and ad view are kept only through weak references,
 * so the request does not keep those views alive.
 */
package ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.consent.AdUnit;

import ads.mediation.google.admob.core.common.AdWrapper;

import java.lang.ref.WeakReference;

public class NativeAdRequest extends AdWrapper {
    public NativeAdOptions adOptions;
    /**
     * The default is overwritten by the constructor; loadAd passes this value to loadAds.
     */
    public int adCount = 1;

    public NativeAdRequest(AdUnit adUnit, String placement, ViewGroup group, NativeAdOptions adOptions, int adCount, View adView) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.groupRef = new WeakReference<>(group);
        this.viewRef = new WeakReference<>(adView);
        this.adOptions = adOptions;
        this.adCount = adCount;
    }


}
