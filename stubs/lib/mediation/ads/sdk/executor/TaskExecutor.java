/*
 * Stand-in for the mediation SDK's executor: runs each task at once on the calling thread.
 */
package lib.mediation.ads.sdk.executor;

import java.util.concurrent.Executor;

public class TaskExecutor {
    static final TaskExecutor INSTANCE = new TaskExecutor();
    public final Executor executor = Runnable::run;

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
