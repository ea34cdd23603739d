/*
 * Runnable that tells the given activity ads are ready, by casting it to AdsReadyListener and
 * calling onAdsReady.
 */
package app.ads.consent;

import android.app.Activity;

public final class ActivityReadyTask implements Runnable {
    public final Activity activity;

    /**
     * The cast throws ClassCastException for any other activity, so callers check instanceof
     * before posting this.
     */
    @Override
    public final void run() {
        ((AdsReadyListener) activity).onAdsReady();
    }

    public ActivityReadyTask(final Activity act) {
        activity = act;
    }
}
