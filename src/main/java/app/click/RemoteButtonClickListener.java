/*
 * Sends one remote key: a tap logs the button text, sends the item's sortKey as the code, then
 * buzzes the device briefly.
 */
package app.click;

import android.os.Vibrator;
import android.view.View;

import bravorix.air.conditioner.remote.control.ac.adapter.AcKeyAdapter;

import app.model.NameItem;
import sdk.analytics.EventLogger;
import app.util.CommandUtil;

public final class RemoteButtonClickListener implements View.OnClickListener {
    public final NameItem item;
    public final AcKeyAdapter.AcKeyHolder holder;

    @Override
    public final void onClick(View view) {
        EventLogger.logEvent("remote_btn_click", item.text);
        // The code sent is the sortKey, not the displayed text.
        CommandUtil.sendCode(holder.itemView.getContext(), item.sortKey);
        ((Vibrator) holder.itemView.getContext().getSystemService("vibrator")).vibrate(50);
    }

    public RemoteButtonClickListener(final NameItem item, final AcKeyAdapter.AcKeyHolder holder) {
        this.item = item;
        this.holder = holder;
    }
}
