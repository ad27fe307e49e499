// Stand-in for WorkManager's implementation: runs enqueue work on a background thread.
package workimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.BaseHelper;

public abstract class WorkManagerCore extends BaseHelper {
    public final TaskExecutor taskExecutor = new TaskExecutor();

    public static class TaskExecutor {
        private final Executor background = Executors.newSingleThreadExecutor();

        public void executeInBackground(Runnable runnable) {
            background.execute(runnable);
        }
    }
}
