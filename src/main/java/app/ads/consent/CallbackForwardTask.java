package app.ads.consent;

import ads.base.AdResultListener;

public final class CallbackForwardTask implements Runnable {
    public final AdResultListener callback;
    public final CallbackResult result;

    @Override
    public final void run() {
        AdResultListener cb = callback;
        CallbackResult cr = result;
        if (cb != null) {
            cb.onAdResult(cr);
        }
    }

    public CallbackForwardTask(final AdResultListener cb, final CallbackResult cr) {
        callback = cb;
        result = cr;
    }
}
