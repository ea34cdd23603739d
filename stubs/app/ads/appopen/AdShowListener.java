/*
 * Stand-in for the ad layer's show listener.
 */
package app.ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.base.AdEvent;
import app.ads.base.AdResultBase;

public interface AdShowListener {
    void onDone(boolean apiFail);

    void onEvent(AdEvent event);

    void onResult(AdResultBase<AppOpenAd> result);

    void onAdClicked();

    void onAdImpression();

    void onAdShowed();

    void onAdClosed();
}
