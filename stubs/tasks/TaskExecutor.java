// Stand-in for the task library's executor type.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
