// Stand-in for the task library's runnable that completes a task with what a Callable returns
// or throws.
package tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    private final Task task;
    private final Callable callable;

    public CallableRunnable(Task task, Callable callable, int kind, boolean flag) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
