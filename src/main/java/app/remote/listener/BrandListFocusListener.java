/*
 * Focus listener for the brand search field that forwards every focus change to the activity's
 * edit text and logs an analytics event each time focus is gained.
 */
package app.remote.listener;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;
import sdk.analytics.EventLogger;

public final class BrandListFocusListener implements View.OnFocusChangeListener {
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      activity.mEditText.onFocusChange(view, hasFocus);
      // Losing focus is still forwarded but is not logged.
      if (hasFocus) {
         EventLogger.logEventWithValue("select_brand_btn_click", "search");
      }

   }
   public final BrandListActivity activity;
   public BrandListFocusListener(BrandListActivity activity) {
      super();
      this.activity = activity;
   }
}
