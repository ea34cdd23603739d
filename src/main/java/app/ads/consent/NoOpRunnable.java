package app.ads.consent;

/**
 * Stateless Runnable whose run does nothing; INSTANCE is the one shared object.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        //No-op
    }
}
