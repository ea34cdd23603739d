/*
 * Stand-in for the ad layer's task runner: work for the main thread is posted to its looper, and
 * background work runs at once on the calling thread.
 */
package app.ads.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskRunner {
    static final TaskRunner INSTANCE = new TaskRunner();
    public final Executor executor = Runnable::run;

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
