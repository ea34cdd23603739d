/*
 * Stand-in for the base SDK's launch-ad show listener: passes the end of the show on.
 */
package lib.sdk.core.base.ads.launch;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.appopen.AdShowListener;
import app.ads.base.AdEvent;
import app.ads.base.AdResultBase;

public class AdLoadCallback implements AdShowListener {
    public final AdManager manager;
    public final AdShowListener next;

    public AdLoadCallback(AdManager manager, AdShowListener next) {
        this.manager = manager;
        this.next = next;
    }

    @Override
    public void onDone(boolean apiFail) {
        if (next != null) next.onDone(apiFail);
    }

    @Override
    public void onEvent(AdEvent event) {
    }

    @Override
    public void onResult(AdResultBase<AppOpenAd> result) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClosed() {
    }
}
