/*
 * Stores the brand list activity for use as the search adapter's listener; the class adds nothing
 * beyond keeping that reference.
 */
package app.remote.listener;

import bravorix.air.conditioner.remote.control.ac.adapter.BrandSeachAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public final class BrandSearchAdapterListener implements BrandSeachAdapter.BrandSearchListener {
   public final BrandListActivity activity;

   public BrandSearchAdapterListener(BrandListActivity activity) {
      this.activity = activity;
   }
}
