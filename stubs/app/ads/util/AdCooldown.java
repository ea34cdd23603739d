/*
 * Stand-in for the ad layer's full-screen ad cooldown: when the last full-screen ad closed.
 */
package app.ads.util;

public class AdCooldown {
    static final AdCooldown INSTANCE = new AdCooldown();
    public long lastShown;

    public static AdCooldown getInstance() {
        return INSTANCE;
    }

    public boolean isCooldownElapsed(long millis) {
        return System.currentTimeMillis() - lastShown >= millis;
    }
}
