package app.remote.listener;

import android.graphics.Color;
import android.view.View;

import app.model.RemoteTestState;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

/**
 * Applies the user's answer from the test dialog to the cool button and records it under slot 2.
 */
public final class TestCoolToggleListener implements TestDialog.OnTestResultListener {
   public final TestActivity activity;

   public TestCoolToggleListener(TestActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTestResult(boolean worked) {
      TestActivity testActivity = this.activity;
      RemoteTestState state = new RemoteTestState(testActivity.currentPath);
      // A pass selects the button and hides the retry marker. A fail reverses both and sets both
      // texts to the dark color.
      if (worked) {
         testActivity.mCoolTested.setVisibility(View.GONE);
         testActivity.mCool.setSelected(true);
         testActivity.mCool.setTextColor(Color.parseColor("#FFFFFF"));
         testActivity.mCoolText.setTextColor(Color.parseColor("#64C3FD"));
         state.coolResult = 1;
         testActivity.recordTestResult(state, 2, false);
      } else {
         testActivity.mCoolTested.setVisibility(View.VISIBLE);
         testActivity.mCool.setSelected(false);
         testActivity.mCool.setTextColor(Color.parseColor("#252C3E"));
         testActivity.mCoolText.setTextColor(Color.parseColor("#252C3E"));
         state.coolResult = 0;
         // The last argument is true only when the test failed.
         testActivity.recordTestResult(state, 2, true);
      }

   }
}
