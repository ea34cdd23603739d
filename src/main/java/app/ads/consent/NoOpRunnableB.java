package app.ads.consent;

/**
 * Stateless Runnable whose run does nothing; InterstitialLoadCallback passes INSTANCE to
 * PreloadManager after a successful load.
 */
public final class NoOpRunnableB implements Runnable {
    public static final NoOpRunnableB INSTANCE = new NoOpRunnableB();

    @Override
    public final void run() {
        //No-op
    }
}
