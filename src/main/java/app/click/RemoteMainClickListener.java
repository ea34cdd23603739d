/*
 * Opens a saved remote from the main list: it logs two events, stores the tapped remote as the
 * shared current remote, starts the remote screen and then asks for an interstitial ad.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import sdk.ads.interstitial.InterstitialAds;
import sdk.analytics.EventLogger;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.adapter.RemoteAdapter;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

import app.helper.SortHelper;

public final class RemoteMainClickListener implements View.OnClickListener {
    public final RemoteAdapter adapter;
    public final RemoteBean remote;
    public final RemoteAdapter.RemoteHolder holder;

    @Override
    public final void onClick(final View view) {
        // A null adapter throws here, before any logging or navigation.
        Objects.requireNonNull(adapter);
        EventLogger.logEvent("remote_main_button_total_click");
        EventLogger.logEvent("remote_main_btn_click", "remote");
        // The remote is stored before the activity is started, so it is already set when the
        // remote screen launches.
        SortHelper.setCurrentRemote(remote);
        final Intent intent = new Intent(holder.itemView.getContext(), RemoteActivity.class);
        holder.itemView.getContext().startActivity(intent);
        // The ad is shown only when the adapter has an activity; the screen opens either way.
        if (adapter.activity != null) {
            InterstitialAds.getInstance().show(adapter.activity, "Inter_MainRemoteList");
        }
    }

    public RemoteMainClickListener(final RemoteAdapter adapter, final RemoteBean remote, final RemoteAdapter.RemoteHolder holder) {
        this.adapter = adapter;
        this.remote = remote;
        this.holder = holder;
    }
}
