/*
 * Closes the owning DeleteRemoteDialog on click, without deleting anything or touching its
 * callback.
 */
package app.dialog.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DeleteRemoteDialog dialog;

    public DismissClickListener(DeleteRemoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
