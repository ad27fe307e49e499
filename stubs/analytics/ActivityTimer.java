// Stand-in for the analytics SDK's activity timer.
package analytics;

public class ActivityTimer {
    public void reset() {
    }
}
