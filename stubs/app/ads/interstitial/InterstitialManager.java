/*
 * Stand-in for the ad layer's interstitial loader (app.ads.interstitial): every load ends in "no
 * fill" through the caller's own failure callback.
 */
package app.ads.interstitial;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import app.ads.result.AdEvent;

public class InterstitialManager {
    static final InterstitialManager INSTANCE = new InterstitialManager();
    public final Object lock = new Object();
    final Config config = new Config();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void load(Context context, InterstitialCallback callback) {
        if (callback != null) callback.onAdFailed(AdEvent.noFill());
    }

    public static class Config {
        public final Set<Class> excludedActivities = new HashSet<>();
        public Condition showCondition;
    }

    public interface Condition {
        boolean isMet();
    }
}
