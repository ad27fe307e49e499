// Stand-in for the task library's cancellation callback (what a TaskNotifier tells).
package tasks;

public interface TaskCallback {
    void onCanceled();
}
