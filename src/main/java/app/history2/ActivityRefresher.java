/*
 * Implements the refresh callback by restarting the main activity's camera, but only after the
 * activity reports it is ready. The mode is stored, but both branches do the same thing.
 */
package app.history2;

import com.selririx.qrcode.MainActivity;

public final class ActivityRefresher implements actions.ResultCallback {
    public final int mode;
    public final MainActivity activity;

    public ActivityRefresher(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (this.mode) {
            case 0:
                // When isReady is false the call is skipped and the camera is left as it is.
                if (this.activity.isReady) {
                    this.activity.resumeCamera();
                    return;
                }
                return;
            default:
                if (this.activity.isReady) {
                    this.activity.resumeCamera();
                    return;
                }
                return;
        }
    }
}
