// Stand-in for the ad SDK's event reporter task: writes the action and its pairs to android.util.Log (no network).
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.bd0;

public final class v2_2 implements Runnable {
    public final String action;
    public final Pair[] pairs;

    public v2_2(bd0 reporter, String action, Pair[] pairs, int kind) {
        this.action = action;
        this.pairs = pairs;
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
