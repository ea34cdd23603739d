/*
 * Deletes the current remote when the dialog's delete button is pressed. It reaches the
 * SettingsActivity through the dialog's callback, removes stored RemoteBean rows, shows a toast,
 * sets result code 3, finishes the activity and closes the dialog.
 */
package app.dialog.listeners;

import android.view.View;

import java.util.Objects;

import org.litepal.LitePal;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

import app.remote.listener.SettingsCallbackBinder;

public final class DeleteConfirmListener implements View.OnClickListener {

    public final DeleteRemoteDialog dialog;

    public DeleteConfirmListener(DeleteRemoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the callback to be a SettingsCallbackBinder.
        SettingsActivity activity = ((SettingsCallbackBinder) dialog.callback).activity;
        Objects.requireNonNull(activity);
        // Matching on createTime removes every row that shares that value, not just one.
        LitePal.deleteAll(RemoteBean.class, "createTime=?", activity.remoteBean.getCreateTime());
        activity.showToast(activity.getString(R.string.deleted_successfully));
        activity.setResult(3);
        activity.finish();
        dialog.dismiss();
    }
}
