/*
 * Touch handler on the settings screen. Once the name field holds a non-blank name, it closes the
 * soft keyboard and clears focus from the field.
 */
package app.remote.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final SettingsActivity activity;

    public HideKeyboardTouchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.mEditText.getText() != null) {
            String name = activity.mEditText.getText().toString().trim();
            // A blank or whitespace-only name shows a prompt and leaves the keyboard and focus as
            // they are.
            if (name.isEmpty()) {
                activity.showToast(activity.getString(R.string.please_enter_name));
            } else {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                activity.mEditText.clearFocus();
            }
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
