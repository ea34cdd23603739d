/*
 * Start button handler on the splash screen: it logs a click event, opens the main activity for a
 * result with request code 1, and swaps the default transition for a fade.
 */
package app.remote.listener;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;
import bravorix.air.conditioner.remote.control.ac.view.activity.SplashActivity;
import sdk.analytics.EventLogger;

public final class SplashStartClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(splashActivity);
      EventLogger.logEvent("splash_start_click");
      splashActivity.startActivityForResult(new Intent(splashActivity, MainActivity.class), 1);
      // Must follow the start call directly, since the override applies to the transition that was
      // just requested.
      splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
   }
   public final SplashActivity splashActivity;
   public SplashStartClickListener(SplashActivity splashActivity) {
      this.splashActivity = splashActivity;
   }
}
