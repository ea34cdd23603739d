/*
 * Answers the rating dialog opened from the brand search. Every button runs selectBrand for the
 * searched item before its rating action, so the user's choice goes through whichever button is
 * pressed.
 */
package app.remote.listener;

import app.dialog.listeners.RatingDialog;
import app.helper.RatingHelper;
import app.util.CommandUtil;
import app.webview.FeedbackHelper;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

/**
 * Same handling as RatingDialogCallback. Each choice selects the brand first, then saves
 * rating_number as 3 after rating or feedback and as 1 for later.
 */
public class SearchRatingDialogCallback implements RatingDialog.RatingCallback {
   /**
    * Both fields are final and set only by the constructor, so one callback serves exactly one
    * brand choice.
    */
   public final BrandListActivity activity;
   public final String itemName;

   @Override
   public void onFiveStar() {
      this.activity.selectBrand(this.itemName);
      RatingHelper.rateApp(this.activity);
      CommandUtil.putInt(this.activity, "rating_number", 3);
   }

   @Override
   public void onRateLater() {
      this.activity.selectBrand(this.itemName);
      CommandUtil.putInt(this.activity, "rating_number", 1);
   }

   @Override
   public void onRateWorst() {
      this.activity.selectBrand(this.itemName);
      // The feedback mail's subject is the share_msg string resource, read through the activity so
      // it follows the current locale.
      FeedbackHelper.sendFeedback(this.activity, this.activity.getString(R.string.share_msg));
      CommandUtil.putInt(this.activity, "rating_number", 3);
   }

   public SearchRatingDialogCallback(BrandListActivity activity, String itemName) {
      this.activity = activity;
      this.itemName = itemName;
   }
}
