package app.remote.listener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Objects;

import app.webview.ContextWebView;
import app.webview.DestroyOnDismissListener;
import app.webview.LoadUrlOnShowListener;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;

/**
 * Opens a dialog that shows a web page in a new web view on each click.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      MainActivity mainActivity = this.activity;
      PopupWindow popupWindow = this.popup;
      Objects.requireNonNull(mainActivity);
      // Dismisses the popup before the dialog is built, so the two never show together.
      popupWindow.dismiss();
      ContextWebView webView = new ContextWebView(mainActivity);
      i.a.a.g_2.a builder = new i.a.a.g_2.a(mainActivity);
      builder.c(webView, false);
      builder.f(R.string.usoul_string_close);
      // The page is loaded by the show listener, and the same web view goes to the dismiss
      // listener, so each dialog has its own view.
      builder.J = new LoadUrlOnShowListener(webView, "https://www.publisher.example/catalog.html");
      builder.I = new DestroyOnDismissListener(webView, null);
      builder.A = false;
      builder.B = false;
      builder.B = false;
      i.a.a.g_2 dialog = new i.a.a.g_2(builder);
      dialog.c(i.a.a.b.POSITIVE).setTextColor(-16777216);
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
