/*
 * Stand-in for the remote-config value handler (obfuscated as i.e.d.i0.s.r_2 in the app): e holds
 * the fetched values, f the defaults; both stay empty here.
 */
package i.e.d.i0.s;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class r_2 {
    public final Values e = new Values();
    public final Values f = new Values();

    /** The number stored under key, or null. */
    public static Double b(Values values, String key) {
        return values.map.get(key);
    }

    /** Logs that key has no value of the given type. */
    public static void f(String key, String type) {
        Log.w("RemoteConfig", "no " + type + " value for " + key);
    }

    /** Records that key was read from the given values. */
    public void a(String key, Map<String, Double> values) {
        Log.d("RemoteConfig", "read " + key);
    }

    public static class Values {
        final Map<String, Double> map = new HashMap<>();

        public Map<String, Double> c() {
            return map;
        }
    }
}
