package app.remote.listener;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.R;

import app.webview.FeedbackHelper;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

/**
 * Dismisses the popup and sends feedback with the app name as its text.
 */
public final class AppNameShareClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Activity hostActivity = this.activity;
      PopupWindow popupWindow = this.popup;
      Objects.requireNonNull(hostActivity);
      popupWindow.dismiss();
      // app_name comes from the imported org.litepal.R, not the R class the other listeners use.
      FeedbackHelper.sendFeedback(hostActivity, hostActivity.getString(R.string.app_name));
   }
   public final MainActivity activity;
   public final PopupWindow popup;
   public AppNameShareClickListener(MainActivity activity, PopupWindow popup) {
      super();
      this.activity = activity;
      this.popup = popup;
   }
}
