// Stand-in for the ad SDK's event reporter task: writes the action and its pairs to android.util.Log (no network).
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.bd0;

public final class v2_2 implements Runnable {
    public final bd0 reporter;
    public final String action;
    public final Pair[] pairs;
    public final int kind;

    public v2_2(bd0 reporter, String action, Pair[] pairs, int kind) {
        this.reporter = reporter;
        this.action = action;
        this.pairs = pairs;
        this.kind = kind;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder("action=").append(action);
        for (Pair pair : pairs) {
            text.append(", ").append(pair.first).append('=').append(pair.second);
        }
        Log.d("AdEvent", text.toString());
    }
}
