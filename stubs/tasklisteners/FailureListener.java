// Stand-in for the barcode library's logging failure listener: writes the failure to the log.
package tasklisteners;

import android.util.Log;

public final class FailureListener implements tasks.FailureListener {
    private final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("BarcodeScanning", "Barcode scan failed (" + kind + ")", e);
    }
}
