/*
 * Closes the popup and opens the system share chooser with a plain-text invite to get the app. The
 * subject is the app's label and the body is the share message, a blank line, then the app's store
 * details link built from the package name, and finally a space and two newlines. Any exception
 * while building or launching is printed and otherwise ignored.
 */
package app.remote.listener;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

public final class ShareAppClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(activity);
      popup.dismiss();
      String shareMessage = activity.getString(R.string.share_msg);

      try {
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.SUBJECT", activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
         StringBuilder builder = new StringBuilder();
         builder.append(shareMessage);
         builder.append("\n\n");
         // The first builder yields only the message plus two newlines; a fresh builder appends
         // the store link, so package a.b gives the message, a blank line, then a link ending in
         // a.b.
         String prefix = builder.toString();
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("https://play.google.com/store/apps/details?id=");
         builder.append(activity.getPackageName());
         builder.append(" \n\n");
         intent.putExtra("android.intent.extra.TEXT", builder.toString());
         activity.startActivity(Intent.createChooser(intent, "Share to"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
   public final MainActivity activity;
   public final PopupWindow popup;

   public ShareAppClickListener(MainActivity activity, PopupWindow popup) {
      super();
      this.activity = activity;
      this.popup = popup;
   }
}
