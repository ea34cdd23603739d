/*
 * Stand-in for the ad layer's loading dialog: the app's loading layout in a plain dialog.
 */
package app.ads.appopen;

import android.app.Activity;
import android.app.Dialog;

public class LoadingDialog extends Dialog {
    public LoadingDialog(AppOpenDisplayHandler handler, Activity activity, int themeId) {
        super(activity, themeId);
        if (handler.manager.getConfig().dialogLayoutId != -1) setContentView(handler.manager.getConfig().dialogLayoutId);
        setCancelable(false);
    }
}
