/*
 * Handles a tap on a brand in the search results, reaching the BrandListActivity through the
 * adapter's listener and branching on the stored "rating_number" value.
 */
package app.click;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.adapter.BrandSeachAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

import app.dialog.listeners.RatingDialog;
import app.remote.listener.BrandSearchAdapterListener;
import app.remote.listener.SearchRatingDialogCallback;
import app.util.CommandUtil;

/**
 * This is the search-list version of BrandClickListener; it uses SearchRatingDialogCallback for the
 * rating dialog.
 */
public final class BrandSearchClickListener implements View.OnClickListener {
    public final BrandSeachAdapter adapter;
    public final String brandName;

    @Override
    public final void onClick(View view) {
        final BrandSeachAdapter.BrandSearchListener itemListener = adapter.itemListener;
        // No listener on the adapter means the tap is ignored.
        if (itemListener != null) {
            // Only a BrandSearchAdapterListener supplies the activity; another listener type fails
            // here.
            final BrandListActivity activity = ((BrandSearchAdapterListener) itemListener).activity;
            // A missing value reads as 0, so the dialog comes first; any other value selects the
            // brand at once.
            if (CommandUtil.getInt(activity, "rating_number", 0) == 0) {
                RatingDialog.show(activity, new SearchRatingDialogCallback(activity, brandName));
            }
            else {
                activity.selectBrand(brandName);
            }
        }
    }

    public BrandSearchClickListener(final BrandSeachAdapter adapter, final String brandName) {
        this.adapter = adapter;
        this.brandName = brandName;
    }
}
