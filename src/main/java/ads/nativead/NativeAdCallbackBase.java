/*
 * Provides an abstract AdEventListener typed to NativeAd. Its click, close, impression and open
 * callbacks each pass this listener to the matching static AdEventHelper method, so subclasses get
 * that forwarding without overriding these four methods.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.mediation.google.admob.core.common.AdEventHelper;
import ads.mediation.google.admob.core.common.AdEventListener;

/**
 * Callback للإعلان Native
 */
public abstract class NativeAdCallbackBase implements AdEventListener<NativeAd> {
    @Override
    public void onAdClicked() {
        AdEventHelper.onClicked(this);
    }

    @Override
    public void onAdClosed() {
        AdEventHelper.onClosed(this);
    }

    @Override
    public void onAdImpression() {
      AdEventHelper.onImpression(this);
    }

    @Override
    public void onAdOpened() {
    AdEventHelper.onOpened(this);
    }
}
