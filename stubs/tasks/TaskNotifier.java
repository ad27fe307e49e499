// Stand-in for the task library's queued listener: tells one listener, on its executor, how a
// task ended (success, failure or cancellation, as the listener's kind asks).
package tasks;

import java.util.concurrent.Executor;

public class TaskNotifier {
    final Executor executor;
    final Object listener;
    final int kind;

    public TaskNotifier(Executor executor, TaskCallback callback) {
        this(executor, callback, 2);
    }

    TaskNotifier(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    void notify(Task task) {
        if (kind == 0 && task.isSuccessful()) {
            executor.execute(() -> ((SuccessListener) listener).onSuccess(task.getResult()));
        } else if (kind == 1 && !task.canceled && task.getException() != null) {
            executor.execute(() -> ((FailureListener) listener).onFailure(task.getException()));
        } else if (kind == 2 && task.canceled) {
            executor.execute(() -> ((TaskCallback) listener).onCanceled());
        }
    }
}
