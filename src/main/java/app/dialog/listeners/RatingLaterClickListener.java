/*
 * Notifies the rating callback that the user chose to rate later, then dismisses the dialog. The
 * callback runs before dismissal.
 */
package app.dialog.listeners;

import android.view.View;

public final class RatingLaterClickListener implements View.OnClickListener {

    public final RatingDialog dialog;

    public RatingLaterClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.callback.onRateLater();
        dialog.dismiss();
    }
}
