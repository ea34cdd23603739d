/*
 * Click handler for a popup entry that closes the popup and then opens the feedback flow from the
 * main activity, passing the app's name string as the text.
 */
package app.remote.listener;

import android.view.View;
import android.widget.PopupWindow;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.R;

import app.webview.FeedbackHelper;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

public final class AppNameShareClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      // Throws NullPointerException at once if the listener was built without an activity.
      Objects.requireNonNull(activity);
      popup.dismiss();
      FeedbackHelper.sendFeedback(activity, activity.getString(R.string.app_name));
   }
   public final MainActivity activity;
   public final PopupWindow popup;
   public AppNameShareClickListener(MainActivity activity, PopupWindow popup) {
      super();
      this.activity = activity;
      this.popup = popup;
   }
}
