/*
 * Closes the popup and opens a store search for the publisher's apps through a VIEW intent with a
 * market URI. If no installed app can handle that URI, a long toast asks the user to install
 * Google Play instead of letting the launch crash the activity.
 */
package app.remote.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

public final class MarketClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(activity);
      // The popup is dismissed before the launch, so it is gone whether or not the launch
      // succeeds.
      popup.dismiss();

      try {
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Publisher")));
      } catch (ActivityNotFoundException e) {
         Toast.makeText(activity, R.string.install_google_play, Toast.LENGTH_LONG).show();
      } catch (NullPointerException e) {
         e.printStackTrace();
      }

   }
   public final MainActivity activity;
   public final PopupWindow popup;
   public MarketClickListener(MainActivity activity, PopupWindow popup) {
      super();
      this.activity = activity;
      this.popup = popup;
   }
}
