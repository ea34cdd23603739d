/*
 * Applies the user's answer to the cool button test. A fresh state for the activity's current path
 * gets coolResult 1 if the button worked or 0 if not, the tested marker is hidden or shown, the
 * button is selected or cleared and both texts are recoloured, and the state goes to
 * recordTestResult with 2 and a flag that is true only on failure.
 */
package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class TestCoolToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestCoolToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      RemoteTestState state = new RemoteTestState(activity.currentPath);
      if (worked) {
         activity.mCoolTested.setVisibility(View.GONE);
         activity.mCool.setSelected(true);
         activity.mCool.setTextColor(Color.parseColor("#FFFFFF"));
         activity.mCoolText.setTextColor(Color.parseColor("#64C3FD"));
         state.coolResult = 1;
         activity.recordTestResult(state, 2, false);
      } else {
         activity.mCoolTested.setVisibility(View.VISIBLE);
         activity.mCool.setSelected(false);
         activity.mCool.setTextColor(Color.parseColor("#252C3E"));
         activity.mCoolText.setTextColor(Color.parseColor("#252C3E"));
         state.coolResult = 0;
         activity.recordTestResult(state, 2, true);
      }

   }
}
