// Stand-in for the task library's Task: a result or an exception set once, with listeners that
// are told on their executors when it completes.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task {
    public final Queue queue = new Queue();
    /**
     * Setting this does not complete the task here, unlike Play services, where a canceled task
     * counts as complete.
     */
    public volatile boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public static final class Queue {
        private final ArrayList<TaskNotifier> entries = new ArrayList<>();

        public synchronized void enqueue(TaskNotifier notifier) {
            entries.add(notifier);
        }

        synchronized ArrayList<TaskNotifier> takeAll() {
            ArrayList<TaskNotifier> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            complete = true;
        }
        drainQueue();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.exception = exception;
            complete = true;
        }
        drainQueue();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * Before completion this returns null here, unlike Play services, which throws
     * IllegalStateException; a failed task there throws RuntimeExecutionException.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        queue.enqueue(new TaskNotifier(executor, listener, 0));
        drainQueue();
        return this;
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        queue.enqueue(new TaskNotifier(executor, listener, 1));
        drainQueue();
        return this;
    }

    // Tells every queued listener once the task is complete; before that it leaves them queued.
    public void drainQueue() {
        if (!isComplete()) {
            return;
        }
        for (TaskNotifier notifier : queue.takeAll()) {
            notifier.notify(this);
        }
    }
}
