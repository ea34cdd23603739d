/*
 * Shows a non-cancelable rating dialog whose three buttons each call one RatingCallback method and
 * then dismiss it. The show method builds the dialog from the rating layout and turns off
 * back-press and outside-touch cancelling. It then stores the new dialog in the static instance
 * and shows it only if the activity is not finishing. The instance field is set back to null when
 * the dialog leaves the window.
 */
package app.dialog.listeners;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;

public class RatingDialog extends MaterialDialog {

    public static RatingDialog instance;

    public final RatingCallback callback;

    public RatingDialog(MaterialDialog.Builder builder, RatingCallback callback) {
        super(builder);
        this.callback = callback;
        // With no custom view, no click handlers are set, so the buttons do nothing.
        if (getCustomView() == null)
            return;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is about 93% of CommandUtil.getScreenWidth(), truncated toward zero.
        layoutParams.width = (int)(CommandUtil.getScreenWidth() * 0.92777777F);
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.tv_rating_5_star).setOnClickListener(new Rating5StarClickListener(this));
        findViewById(R.id.tv_rating_worst).setOnClickListener(new RatingWorstClickListener(this));
        findViewById(R.id.tv_rating_later).setOnClickListener(new RatingLaterClickListener(this));
    }

    public static void show(Activity context, @NonNull RatingCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The false argument keeps the custom layout from being wrapped in a scroll view.
        builder.customView(R.layout.dialog_rating, false);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        // Assigned before the finishing check, so instance is set whether or not the dialog is
        // shown.
        instance = new RatingDialog(builder, callback);
        if (!context.isFinishing()) {
            instance.show();
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        if (instance != null) {
            instance = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Each method is bound to one button in the constructor, and show requires a non-null
     * implementation.
     */
    public interface RatingCallback {
        void onFiveStar();

        void onRateWorst();

        void onRateLater();
    }

}
