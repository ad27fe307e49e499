// Stand-in for the vision SDK's logger wrapper: hands out its VisionClearcutLogger.
package com.google.android.gms.vision.clearcut;

public class DynamiteClearcutLogger {
    private final VisionClearcutLogger logger = new VisionClearcutLogger();

    public static VisionClearcutLogger zza(DynamiteClearcutLogger wrapper) {
        return wrapper.logger;
    }
}
