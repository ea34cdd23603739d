/*
 * Remote-config callback for PrepareSampleTask's fetch, carrying the two preference keys it built.
 * On success it hands StoreSampleRateTask to the TaskRunner executor to apply the fetched rate. On
 * failure, the locally decided shouldShowAds stays as it was.
 */
package app.ads.consent;

import app.ads.tasks.TaskRunner;
import app.core.AdsApplication;

public class SampleRateCallback implements AdsApplication.RemoteConfigCallback {

    public final AdsManager manager;
    public final AdsApplication context;
    /**
     * key holds the per-version rate key and sampleKey the key of the user's draw, both passed on
     * unchanged.
     */
    public final String key;
    public final String sampleKey;

    public SampleRateCallback(final AdsManager mgr, final AdsApplication ctx, final String k, final String sk) {
        manager = mgr;
        context = ctx;
        key = k;
        sampleKey = sk;
    }

    @Override
    public void onFailure() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSuccess() {
        TaskRunner.getInstance().executor.execute(new StoreSampleRateTask(this, context, key, sampleKey));
    }
}
