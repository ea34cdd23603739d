/*
 * Applies the user's answer to the power button test. A fresh state for the activity's current
 * path gets powerResult 1 if the button worked or 0 if not, the tested marker is hidden or shown,
 * the button is selected or cleared and both texts are recoloured, and the state goes to
 * recordTestResult with 1 and a flag that is true only on failure.
 */
package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class TestPowerToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestPowerToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      RemoteTestState state = new RemoteTestState(activity.currentPath);
      if (worked) {
         activity.mPowerTested.setVisibility(View.GONE);
         activity.mPower.setSelected(true);
         activity.mPower.setTextColor(Color.parseColor("#FFFFFF"));
         activity.mPowerText.setTextColor(Color.parseColor("#64C3FD"));
         state.powerResult = 1;
         activity.recordTestResult(state, 1, false);
      } else {
         activity.mPowerTested.setVisibility(View.VISIBLE);
         activity.mPower.setSelected(false);
         activity.mPower.setTextColor(Color.parseColor("#252C3E"));
         activity.mPowerText.setTextColor(Color.parseColor("#252C3E"));
         state.powerResult = 0;
         activity.recordTestResult(state, 1, true);
      }

   }
}
