// Stand-in for the analytics SDK's activity timer: reset restarts it at the current elapsed time.
package analytics;

import android.os.SystemClock;

public class ActivityTimer {
    public long start;

    public void reset() {
        start = SystemClock.elapsedRealtime();
    }
}
