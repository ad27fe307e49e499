// Stand-in for the analytics SDK's session tracker: holds its timer and owner, checks its worker thread.
package analytics;

import com.google.android.gms.internal.ads.k4_2;

public class SessionTracker {
    public Thread worker;
    public k4_2 timer;
    public Object owner;

    public void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
