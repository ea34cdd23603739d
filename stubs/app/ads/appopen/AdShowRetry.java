/*
 * Stand-in for the ad layer's delayed end of a failed show: tells the caller's listener then.
 */
package app.ads.appopen;

public class AdShowRetry implements Runnable {
    public final AdShowListener source;
    public final AdRequestParams params;
    public final AdShowListener listener;
    public final boolean apiFail;

    public AdShowRetry(AdShowListener source, AdRequestParams params, AdShowListener listener, boolean apiFail) {
        this.source = source;
        this.params = params;
        this.listener = listener;
        this.apiFail = apiFail;
    }

    @Override
    public void run() {
        if (params.progressDialog != null && params.progressDialog.isShowing()) params.progressDialog.dismiss();
        if (listener != null) listener.onDone(apiFail);
    }
}
