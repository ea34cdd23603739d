/*
 * Handles the keyboard's search action in the brand search field by hiding the soft keyboard,
 * clearing the field's focus and reporting the action as consumed. Any other action returns false,
 * so the editor's default handling still runs.
 */
package app.remote.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public final class BrandSearchEditorActionListener implements TextView.OnEditorActionListener {
   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      Objects.requireNonNull(activity);
      boolean handled = false;
      // 3 == EditorInfo.IME_ACTION_SEARCH
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
         // The keyboard is hidden only when the input method manager reports it active, using the
         // field's window token and no flags.
         if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
         }

         activity.mEditText.clearFocus();
         handled = true;
      }

      return handled;
   }
   public final BrandListActivity activity;
   public BrandSearchEditorActionListener(BrandListActivity activity) {
      super();
      this.activity = activity;
   }
}
