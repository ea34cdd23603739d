/*
 * Stand-in for the ad layer's show after the progress dialog: closes the dialog, then shows.
 */
package app.ads.appopen;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AdShowDelayed implements Runnable {
    public final AppOpenManager manager;
    public final AdRequestParams params;
    public final WeakReference<Activity> activityRef;
    public final AdShowListener callback;
    public final AdShowListener listener;

    public AdShowDelayed(AppOpenManager manager, AdRequestParams params, WeakReference<Activity> activityRef,
                         AdShowListener callback, AdShowListener listener) {
        this.manager = manager;
        this.params = params;
        this.activityRef = activityRef;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (params.progressDialog != null && params.progressDialog.isShowing()) params.progressDialog.dismiss();
        manager.showAd(activityRef.get(), params, callback);
    }
}
