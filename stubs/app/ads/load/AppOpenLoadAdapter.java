/*
 * Stand-in for the ad layer's app-open load adapter: hands a load's result on to the caller.
 */
package app.ads.load;

import app.ads.appopen.AppOpenLoadCallback;
import app.ads.base.AdLoadCallback;

public class AppOpenLoadAdapter implements AppOpenLoadCallback {
    public final Result result = new Result();
    public final AdLoadCallback callback;

    public AppOpenLoadAdapter(AdLoadCallback callback) {
        this.callback = callback;
    }

    public void onFailed(Object error) {
        if (callback != null) callback.onLoaded(null);
    }

    public static class Result {
        public AppOpenLoadResult loadResult;
    }
}
