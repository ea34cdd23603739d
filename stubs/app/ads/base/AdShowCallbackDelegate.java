/*
 * Stand-in for the ad layer's full-screen callback: passes the ad's show events to the caller's
 * listener.
 */
package app.ads.base;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

import app.ads.appopen.AdRequestParams;
import app.ads.appopen.AdShowListener;
import app.ads.appopen.AppOpenManager;

public class AdShowCallbackDelegate extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final AdShowListener listener;

    public AdShowCallbackDelegate(AppOpenManager manager, AdShowListener listener, AdRequestParams params, WeakReference<Context> contextRef) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.isShowing = false;
        if (listener != null) {
            listener.onAdClosed();
            listener.onDone(false);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdState.isShowing = false;
        if (listener != null) listener.onDone(true);
    }

    @Override
    public void onAdImpression() {
        if (listener != null) listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdState.isShowing = true;
        if (listener != null) listener.onAdShowed();
    }
}
