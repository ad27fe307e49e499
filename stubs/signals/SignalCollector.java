// Stand-in for the ad SDK's signal collector: its start counters.
package signals;

import adsutil.AdLog;

import com.google.android.gms.internal.ads.bd0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalCollector {
    public bd0 reporter;
    public final AtomicInteger attempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    // There is no signal web view to start again here; the retry is only logged.
    public void retryInit() {
        AdLog.debug("Signal web view start retried.");
    }
}
