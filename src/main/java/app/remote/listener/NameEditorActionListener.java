/*
 * Handles the keyboard's Done action on the settings name field. A blank name brings up a prompt.
 * Any other name clears focus from the field and hides the keyboard.
 */
package app.remote.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {

    public final SettingsActivity activity;

    public NameEditorActionListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is handled; every other action returns false, so the system treats
        // it as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done counts as handled even when the name is blank, so the keyboard's default Done
            // handling does not run.
            handled = true;
            if (activity.mEditText.getText() != null) {
                String name = activity.mEditText.getText().toString().trim();
                if (name.isEmpty()) {
                    activity.showToast(activity.getString(R.string.please_enter_name));
                } else {
                    activity.mEditText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                }
            }
        }
        return handled;
    }
}
