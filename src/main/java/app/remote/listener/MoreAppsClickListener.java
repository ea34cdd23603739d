/*
 * Closes the popup and shows a dialog that embeds a new web view under a close button. The web
 * view is handed, with the catalog page address, to a listener that runs when the dialog is shown,
 * and to another that runs when it is dismissed.
 */
package app.remote.listener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.graphics.Color;

import java.util.Objects;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.webview.ContextWebView;
import app.webview.DestroyOnDismissListener;
import app.webview.LoadUrlOnShowListener;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

public final class MoreAppsClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(activity);
      popup.dismiss();
      ContextWebView webView = new ContextWebView(activity);
      MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.customView(webView, false);
      builder.positiveText(R.string.usoul_string_close);
      builder.showListener(new LoadUrlOnShowListener(webView, "https://www.publisher.example/catalog.html"));
      builder.dismissListener(new DestroyOnDismissListener(webView, null));
      // With cancelling off, the back key and taps outside do not close the dialog, so the
      // positive button is the way out.
      builder.cancelable(false);
      builder.canceledOnTouchOutside(false);
      builder.canceledOnTouchOutside(false);
      MaterialDialog dialog = builder.build();
      // These changes are made on the built dialog before show, so they are in place when it first
      // appears.
      dialog.getActionButton(DialogAction.POSITIVE).setTextColor(Color.BLACK);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
      dialog.show();
   }
   public final MainActivity activity;
   public final PopupWindow popup;
   public MoreAppsClickListener(MainActivity activity, PopupWindow popup) {
      super();
      this.activity = activity;
      this.popup = popup;
   }
}
