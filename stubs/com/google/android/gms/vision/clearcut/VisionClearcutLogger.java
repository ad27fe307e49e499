// Stand-in for the vision SDK's usage logger: writes each event to android.util.Log (no upload).
package com.google.android.gms.vision.clearcut;

import android.util.Log;

import com.google.android.gms.internal.vision.h1_2;

public class VisionClearcutLogger {
    public void zzb(int eventType, h1_2 event) {
        Log.d("Vision", "Event type " + eventType + ": " + event);
    }
}
