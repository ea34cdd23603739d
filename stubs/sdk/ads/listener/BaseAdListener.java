/*
 * Stand-in for the ad SDK's banner listener base. As the app declares it, the method taking the
 * loaded banner is onAdFailed and the one taking the load's end event is onAdLoaded; the stand-in
 * banner manager only ever sends the "no fill" event.
 */
package sdk.ads.listener;

import com.google.android.gms.ads.AdView;

import java.util.List;

import lib.ads.consent.banner.BannerAdListener;
import sdk.ads.model.AdItem;
import sdk.ads.model.dispatch.AdDispatchResult;
import sdk.ads.result.AdEvent;
import sdk.ads.result.AdResultBase;

public abstract class BaseAdListener implements BannerAdListener {
    public abstract void onAdFailed(AdResultBase<AdView> result);

    public abstract void onAdLoaded(AdEvent event);

    public abstract AdDispatchResult createAdRequestInfo(AdResultBase<List<AdItem>> result);
}
