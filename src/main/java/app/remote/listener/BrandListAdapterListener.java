/*
 * Stores the brand list activity for use as the adapter's brand listener; the class adds nothing
 * beyond keeping that reference.
 */
package app.remote.listener;

import bravorix.air.conditioner.remote.control.ac.adapter.BrandListAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public final class BrandListAdapterListener implements BrandListAdapter.BrandListener {
   public final BrandListActivity activity;

   public BrandListAdapterListener(BrandListActivity activity) {
      this.activity = activity;
   }
}
