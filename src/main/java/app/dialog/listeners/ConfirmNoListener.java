/*
 * Reports a negative result to the TestDialog's listener, then dismisses the dialog. With no
 * listener set, a click does nothing and the dialog stays open.
 */
package app.dialog.listeners;

import android.view.View;

import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

public final class ConfirmNoListener implements View.OnClickListener {

    public final TestDialog dialog;

    public ConfirmNoListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onTestResult(false);
            dialog.dismiss();
        }
    }
}
