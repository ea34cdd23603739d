/*
 * Wraps a loaded NativeAd in the AdResultBase type that NativeAdLoadedCallback passes to
 * AdLoadCallback.onAdLoaded.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.mediation.google.admob.core.common.AdResultBase;

public class NativeAdResult extends AdResultBase<NativeAd> {
    public NativeAdResult(NativeAd nativeAd) {
        super(nativeAd);
    }
}
