/*
 * Handles a tap on the remote list's add button: it records two analytics events, opens the brand
 * list screen from the item view's context, then asks for an interstitial ad.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import sdk.ads.interstitial.InterstitialAds;
import sdk.analytics.EventLogger;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.adapter.RemoteAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public final class AddRemoteClickListener implements View.OnClickListener {
    public final RemoteAdapter adapter;
    public final RemoteAdapter.RemoteHolder holder;

    @Override
    public final void onClick(final View view) {
        // The adapter is checked first, so a null adapter throws before any event is logged.
        Objects.requireNonNull(adapter);
        EventLogger.logEvent("remote_main_button_total_click");
        EventLogger.logEvent("remote_main_btn_click", "add_remote");
        final Intent intent = new Intent(holder.itemView.getContext(), BrandListActivity.class);
        holder.itemView.getContext().startActivity(intent);
        // The brand list is started before the ad, and the ad is skipped when the adapter holds no
        // activity.
        if (adapter.activity != null) {
            InterstitialAds.getInstance().show(adapter.activity, "Inter_MainListAddRemote");
        }
    }

    public AddRemoteClickListener(final RemoteAdapter adapter, final RemoteAdapter.RemoteHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
