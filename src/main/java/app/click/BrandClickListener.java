/*
 * Handles a tap on a brand row by reading a stored "rating_number" value from the list's activity:
 * while it is 0 the rating dialog is shown with a callback built from the brand name, otherwise
 * the brand is selected straight away.
 */
package app.click;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.adapter.BrandListAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

import app.dialog.listeners.RatingDialog;
import app.remote.listener.BrandListAdapterListener;
import app.remote.listener.RatingDialogCallback;
import app.util.CommandUtil;

public final class BrandClickListener implements View.OnClickListener {
    public final BrandListAdapter adapter;
    public final String brandName;

    @Override
    public final void onClick(View view) {
        final BrandListAdapter.BrandListener itemListener = adapter.itemListener;
        // With no listener set on the adapter the tap does nothing.
        if (itemListener != null) {
            // The listener must be a BrandListAdapterListener; any other implementation fails this
            // cast.
            final BrandListActivity activity = ((BrandListAdapterListener) itemListener).activity;
            if (CommandUtil.getInt(activity, "rating_number", 0) == 0) {
                RatingDialog.show(activity, new RatingDialogCallback(activity, brandName));
            }
            else {
                activity.selectBrand(brandName);
            }
        }
    }

    public BrandClickListener(final BrandListAdapter adapter, final String brandName) {
        this.adapter = adapter;
        this.brandName = brandName;
    }
}
