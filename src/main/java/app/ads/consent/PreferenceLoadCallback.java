/*
 * Remote-config callback for LoadTimestampTask's fetch. On success it hands StoreTimestampTask to
 * the TaskRunner executor to save the fetched timestamp; on failure the locally restored timestamp
 * stays in place.
 */
package app.ads.consent;

import app.ads.tasks.TaskRunner;
import app.core.AdsApplication;

public class PreferenceLoadCallback implements AdsApplication.RemoteConfigCallback {
    public final AdsManager manager;
    public final AdsApplication context;

    public PreferenceLoadCallback(final AdsManager mgr, final AdsApplication ctx) {
        manager = mgr;
        context = ctx;
    }

    @Override
    public void onFailure() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSuccess() {
        TaskRunner.getInstance().executor.execute(new StoreTimestampTask(this, context));
    }
}
