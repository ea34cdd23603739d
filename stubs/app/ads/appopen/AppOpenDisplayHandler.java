/*
 * Stand-in for the ad layer's cover shown while an app-open ad is about to appear: a plain
 * dialog with the app's background layout.
 */
package app.ads.appopen;

import android.app.Activity;
import android.app.Dialog;

public class AppOpenDisplayHandler {
    public final AppOpenManager manager;
    public Dialog cover;

    public AppOpenDisplayHandler(AppOpenManager manager) {
        this.manager = manager;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        cover = new LoadingDialog(this, activity, manager.getConfig().dialogThemeId);
        cover.show();
    }

    public void hide(Activity activity) {
        if (cover != null && cover.isShowing()) cover.dismiss();
    }

    public void release(Activity activity) {
        cover = null;
    }
}
