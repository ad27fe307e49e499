// Stand-in for the measurement SDK's session tracker: holds its core, checks its thread and initialization.
package measurement;

public class SessionTracker {
    public Thread worker;
    public Object core;
    public boolean initialized;

    public void checkOnWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
