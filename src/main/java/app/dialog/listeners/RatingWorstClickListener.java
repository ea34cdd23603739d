/*
 * Notifies the rating callback of a worst rating, then dismisses the dialog. The callback runs
 * before dismissal.
 */
package app.dialog.listeners;

import android.view.View;

public final class RatingWorstClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public RatingWorstClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.callback.onRateWorst();
        dialog.dismiss();
    }
}
