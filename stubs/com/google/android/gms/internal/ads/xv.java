// Stand-in for the ad SDK's debug-logging updater: turns ad debug logging on, nothing is fetched.
package com.google.android.gms.internal.ads;

import adutil.AdDebugState;

import android.content.Context;

import futures.FutureResult;

public final class xv {
    public xv(Context context) {
    }

    // Returns the update, already done.
    public FutureResult m() {
        synchronized (AdDebugState.lock) {
            AdDebugState.enabled = true;
        }
        return new FutureResult() {
        };
    }
}
