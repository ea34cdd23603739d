/*
 * Applies the user's answer to the temperature-down test. A fresh state for the activity's current
 * path gets tempDownResult 1 if the button worked or 0 if not, the tested marker is hidden or
 * shown, the button is selected or cleared and both texts are recoloured, and the state goes to
 * recordTestResult with 3 and a flag that is true only on failure.
 */
package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class TestTpDownToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestTpDownToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      RemoteTestState state = new RemoteTestState(activity.currentPath);
      if (worked) {
         activity.mTpDownTested.setVisibility(View.GONE);
         activity.mTpDown.setSelected(true);
         activity.mTpDown.setTextColor(Color.parseColor("#FFFFFF"));
         activity.mTpDownText.setTextColor(Color.parseColor("#64C3FD"));
         state.tempDownResult = 1;
         activity.recordTestResult(state, 3, false);
      } else {
         activity.mTpDownTested.setVisibility(View.VISIBLE);
         activity.mTpDown.setSelected(false);
         activity.mTpDown.setTextColor(Color.parseColor("#252C3E"));
         activity.mTpDownText.setTextColor(Color.parseColor("#252C3E"));
         state.tempDownResult = 0;
         activity.recordTestResult(state, 3, true);
      }

   }
}
