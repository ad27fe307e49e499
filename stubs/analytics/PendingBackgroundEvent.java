// Stand-in for the analytics SDK's pending "went to background" event: its holder and times.
package analytics;

import com.google.android.gms.internal.vision.d;

public class PendingBackgroundEvent {
    public d holder;
    public long timestamp;
    public long elapsed;
}
