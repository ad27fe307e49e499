// Stand-in for the ad SDK's future watcher: the stand-in futures finish at once, so it only logs.
package com.google.android.gms.internal.ads;

import adutil.AdLog;

import futures.FutureResult;

public final class hw {
    public static void n(FutureResult future, String name) {
        AdLog.logInfo(name + " finished.");
    }
}
