/*
 * Stand-in for the ad layer's scheduler: a handler on the main looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    static Scheduler instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized Scheduler getInstance() {
        if (instance == null) instance = new Scheduler();
        return instance;
    }
}
