/*
 * Stand-in for the ad layer's loading-dialog listener: once the dialog shows, the cover behind it
 * goes.
 */
package app.ads.appopen;

import android.content.DialogInterface;

public class LoadingDialogShowListener implements DialogInterface.OnShowListener {
    public final AppOpenDisplayHandler handler;

    public LoadingDialogShowListener(AppOpenDisplayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        handler.hide(null);
    }
}
