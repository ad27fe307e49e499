// Stand-in for the task library's executors: the main thread, and a pool of background threads.
package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);

    public static final TaskExecutor background = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "task-background");
        thread.setDaemon(true);
        return thread;
    })::execute;
}
