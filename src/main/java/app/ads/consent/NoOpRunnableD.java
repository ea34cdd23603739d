package app.ads.consent;

/**
 * Stateless Runnable whose run does nothing; InterstitialLoadCallback passes INSTANCE to both
 * preloaders after a failed load.
 */
public final class NoOpRunnableD implements Runnable {
    public static final NoOpRunnableD INSTANCE = new NoOpRunnableD();

    @Override
    public final void run() {
        //No-op
    }
}
