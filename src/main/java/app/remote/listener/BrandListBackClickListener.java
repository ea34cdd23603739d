/*
 * Click handler that turns any tap on its view into the brand list activity's own back handling,
 * just as the system back key would.
 */
package app.remote.listener;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public final class BrandListBackClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      activity.onBackPressed();
   }
   public final BrandListActivity activity;
   public BrandListBackClickListener(BrandListActivity activity) {
      super();
      this.activity = activity;
   }
}
