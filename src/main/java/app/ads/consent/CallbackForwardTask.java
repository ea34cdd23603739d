/*
 * Runnable that hands a stored CallbackResult to a listener when run; ForwardingCallback posts it
 * to the main thread, so delivery happens there.
 */
package app.ads.consent;

import ads.base.AdResultListener;

public final class CallbackForwardTask implements Runnable {
    public final AdResultListener callback;
    public final CallbackResult result;

    @Override
    public final void run() {
        // A null listener is allowed and simply receives nothing.
        if (callback != null) {
            callback.onAdResult(result);
        }
    }

    public CallbackForwardTask(final AdResultListener cb, final CallbackResult cr) {
        callback = cb;
        result = cr;
    }
}
