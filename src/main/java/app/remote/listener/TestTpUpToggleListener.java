package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

/**
 * Applies the user's answer from the test dialog to the temperature-up button and records it under
 * slot 4.
 */
public final class TestTpUpToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestTpUpToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      TestActivity testActivity = this.activity;
      RemoteTestState state = new RemoteTestState(testActivity.currentPath);
      // A pass selects the button and hides the retry marker. A fail reverses both.
      if (worked) {
         testActivity.mTpUpTested.setVisibility(View.GONE);
         testActivity.mTpUp.setSelected(true);
         testActivity.mTpUp.setTextColor(Color.parseColor("#FFFFFF"));
         testActivity.mTpUpText.setTextColor(Color.parseColor("#64C3FD"));
         state.tempUpResult = 1;
         testActivity.recordTestResult(state, 4, false);
      } else {
         testActivity.mTpUpTested.setVisibility(View.VISIBLE);
         testActivity.mTpUp.setSelected(false);
         testActivity.mTpUp.setTextColor(Color.parseColor("#252C3E"));
         testActivity.mTpUpText.setTextColor(Color.parseColor("#252C3E"));
         state.tempUpResult = 0;
         // The last argument is true only when the test failed.
         testActivity.recordTestResult(state, 4, true);
      }

   }
}
