package app.ads.consent;

/**
 * Stateless Runnable whose run does nothing; InterstitialLoadCallback passes INSTANCE to
 * NativeAdManager after a successful load.
 */
public final class NoOpRunnableC implements Runnable {
    public static final NoOpRunnableC INSTANCE = new NoOpRunnableC();

    @Override
    public final void run() {
        //No-op
    }
}
