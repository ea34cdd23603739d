/*
 * Notifies the rating callback of a five-star choice, then dismisses the dialog, so the callback
 * runs while the dialog is still showing.
 */
package app.dialog.listeners;

import android.view.View;

public final class Rating5StarClickListener implements View.OnClickListener {

    public final RatingDialog dialog;

    public Rating5StarClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.callback.onFiveStar();
        dialog.dismiss();
    }
}
