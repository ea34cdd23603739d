/*
 * Saves a remote's new name when the settings name field loses focus after having gained it. The
 * name is written to storage by createTime, and the remote is passed to SortHelper.
 */
package app.remote.listener;

import android.view.View;

import app.helper.SortHelper;
import lib.analytics.EventTracker;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

public final class RenameFocusListener implements View.OnFocusChangeListener {

    public final SettingsActivity activity;

    public RenameFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes are forwarded to the field itself before the save logic runs.
        activity.mEditText.onFocusChange(view, hasFocus);
        if (hasFocus) {
            EventTracker.logEvent("remote_setting_btn_click", "rename");
            // The flag marks an edit in progress, so a loss of focus without an earlier gain saves
            // nothing.
            activity.isEditingName = true;
        }
        // Save the new name once the field loses focus after editing
        if (!hasFocus && activity.isEditingName) {
            activity.isEditingName = false;
            if (activity.mEditText.getText() != null) {
                String name = activity.mEditText.getText().toString();
                // The blank check uses the trimmed text, but the name is stored exactly as typed.
                if (!name.trim().isEmpty()) {
                    activity.remoteBean.setName(name);
                    activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                    SortHelper.setCurrentRemote(activity.remoteBean);
                }
            }
        }
    }
}
