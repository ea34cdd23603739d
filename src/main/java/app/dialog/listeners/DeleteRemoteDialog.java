/*
 * Builds a delete-confirmation dialog from a MaterialDialog builder. When a custom view is
 * present, it sizes the window, clears its background, writes the tip text with remoteName, and
 * wires cancel to DismissClickListener and delete to DeleteConfirmListener. Both remoteName and
 * instance are static, so remoteName must be set before construction, and instance is cleared when
 * the dialog leaves the window.
 */
package app.dialog.listeners;

import android.annotation.SuppressLint;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;

public class DeleteRemoteDialog extends MaterialDialog {

    public static DeleteRemoteDialog instance;
    /**
     * Read only once, in the constructor. Later changes do not alter the text of a dialog already
     * built.
     */
    public static String remoteName = "";

    /**
     * Held for DeleteConfirmListener, which casts it to reach the settings activity.
     */
    public final DeleteCallback callback;

    @SuppressLint("SetTextI18n")
    public DeleteRemoteDialog(MaterialDialog.Builder builder, DeleteCallback callback) {
        super(builder);
        this.callback = callback;
        // With no custom view, setup stops here: no width, background or click handlers.
        if (getCustomView() == null)
            return;

        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        // Width is 7/9 of CommandUtil.getScreenWidth(); for example, 1080 gives 840.
        params.width = (int)(CommandUtil.getScreenWidth() * 0.7777778F);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.tv_dialog_delete_tip)).setText(builder.getContext().getString(R.string.delete_the_remote_) + " \"" + remoteName + "\"?");
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.tv_dialog_delete).setOnClickListener(new DeleteConfirmListener(this));
    }

    /**
     * Declares no methods and serves only as the callback's type.
     */
    public interface DeleteCallback {
    }

    @Override
    public void onDetachedFromWindow() {
        if (instance != null) {
            instance = null;
        }
        super.onDetachedFromWindow();
    }
}
