/*
 * Listener wrapper that posts each result to the main thread in a CallbackForwardTask, so the
 * wrapped listener, which may be null, is invoked later from there rather than directly.
 */
package app.ads.consent;

import ads.base.AdResultListener;
import app.ads.tasks.TaskRunner;

public final class ForwardingCallback implements AdResultListener {
    public final AdResultListener delegate;

    @Override
    public final void onAdResult(CallbackResult result) {
        TaskRunner.getInstance().postToMain(new CallbackForwardTask(delegate, result));
    }

    public ForwardingCallback(final AdResultListener cb) {
        delegate = cb;
    }
}
