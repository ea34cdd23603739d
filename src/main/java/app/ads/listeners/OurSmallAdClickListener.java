/*
 * Opens the market page for the package held by an OurSmallAd when the ad is clicked, passing the
 * ad's utm value. The cast requires the ad's context to be an Activity.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.View;

import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.view.ad.OurSmallAd;

public final class OurSmallAdClickListener implements View.OnClickListener {

    public final OurSmallAd ad;

    public OurSmallAdClickListener(OurSmallAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        CommandUtil.openMarket((Activity) ad.getContext(), ad.packageName, ad.utm);
    }
}
