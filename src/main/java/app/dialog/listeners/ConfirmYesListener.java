/*
 * Reports a positive result to the TestDialog's listener, then dismisses the dialog. With no
 * listener set, a click does nothing and the dialog stays open.
 */
package app.dialog.listeners;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class ConfirmYesListener implements View.OnClickListener {

    public final TestDialog dialog;

    public ConfirmYesListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onTestResult(true);
            dialog.dismiss();
        }
    }
}
