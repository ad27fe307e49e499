// Stand-in for the task library's canceled listener.
package tasks;

public interface CanceledListener extends TaskCallback {
    void onCanceled();
}
