/*
 * Applies the user's answer to the temperature-up test. A fresh state for the activity's current
 * path gets tempUpResult 1 if the button worked or 0 if not, the tested marker is hidden or shown,
 * the button is selected or cleared and both texts are recoloured, and the state goes to
 * recordTestResult with 4 and a flag that is true only on failure.
 */
package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class TestTpUpToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestTpUpToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      RemoteTestState state = new RemoteTestState(activity.currentPath);
      if (worked) {
         activity.mTpUpTested.setVisibility(View.GONE);
         activity.mTpUp.setSelected(true);
         activity.mTpUp.setTextColor(Color.parseColor("#FFFFFF"));
         activity.mTpUpText.setTextColor(Color.parseColor("#64C3FD"));
         state.tempUpResult = 1;
         activity.recordTestResult(state, 4, false);
      } else {
         activity.mTpUpTested.setVisibility(View.VISIBLE);
         activity.mTpUp.setSelected(false);
         activity.mTpUp.setTextColor(Color.parseColor("#252C3E"));
         activity.mTpUpText.setTextColor(Color.parseColor("#252C3E"));
         state.tempUpResult = 0;
         activity.recordTestResult(state, 4, true);
      }

   }
}
