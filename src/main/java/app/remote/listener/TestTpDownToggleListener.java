package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

/**
 * Applies the user's answer from the test dialog to the temperature-down button and records it
 * under slot 3.
 */
public final class TestTpDownToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestTpDownToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      TestActivity testActivity = this.activity;
      RemoteTestState state = new RemoteTestState(testActivity.currentPath);
      // A pass selects the button and hides the retry marker. A fail reverses both.
      if (worked) {
         testActivity.mTpDownTested.setVisibility(View.GONE);
         testActivity.mTpDown.setSelected(true);
         testActivity.mTpDown.setTextColor(Color.parseColor("#FFFFFF"));
         testActivity.mTpDownText.setTextColor(Color.parseColor("#64C3FD"));
         state.tempDownResult = 1;
         testActivity.recordTestResult(state, 3, false);
      } else {
         testActivity.mTpDownTested.setVisibility(View.VISIBLE);
         testActivity.mTpDown.setSelected(false);
         testActivity.mTpDown.setTextColor(Color.parseColor("#252C3E"));
         testActivity.mTpDownText.setTextColor(Color.parseColor("#252C3E"));
         state.tempDownResult = 0;
         // The last argument is true only when the test failed.
         testActivity.recordTestResult(state, 3, true);
      }

   }
}
