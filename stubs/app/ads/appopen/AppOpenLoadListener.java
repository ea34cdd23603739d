/*
 * Stand-in for the ad layer's app-open load listener: records the result on the ad unit.
 */
package app.ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AppOpenRequest request;

    public AppOpenLoadListener(AppOpenManager manager, AppOpenRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.cache.put(request.holder, ad);
        request.holder.loadedAt = System.currentTimeMillis();
        request.holder.setState(1);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        request.holder.setState(2);
    }
}
