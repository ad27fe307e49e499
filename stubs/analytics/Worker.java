// Stand-in for the analytics SDK's worker: checks that a call runs on its thread.
package analytics;

public class Worker {
    public Thread thread;

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
