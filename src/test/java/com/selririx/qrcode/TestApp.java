/*
 * Static helpers that prepare Robolectric state before a test builds an activity. They grant the
 * manifest's permissions, register a back camera, fire the preview surface's creation callbacks,
 * write history rows straight into the record table, and run the main looper. Permissions and the
 * camera must be in place before MainActivity is built. createSurface only works after setup, when
 * the preview's SurfaceView and its callbacks exist. cameraScreen performs these steps in that
 * order.
 */
package com.selririx.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.gms.internal.vision.HistoryDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** Steps the test classes share: permissions, the back camera, the camera screen, history rows, the main looper. */
final class TestApp {
    private TestApp() {
    }

    /** Grants what a phone grants at install (every requested permission but CAMERA), CAMERA if asked. */
    static void grantInstallPermissions(boolean camera) {
        Application app = RuntimeEnvironment.getApplication();
        String[] requested;
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries.
            requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, the test fails with
            // the cause attached.
            throw new AssertionError(e);
        }
        for (String p : requested) {
            // With camera false, every requested permission is granted except CAMERA, so a test
            // can open the camera screen without camera permission.
            if (camera || !p.equals(Manifest.permission.CAMERA)) {
                shadowOf(app).grantPermissions(p);
            }
        }
    }

    /** Camera 0, facing back, mounted at the given orientation (degrees). */
    static void addBackCamera(int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = orientation;
        // It is registered as id 0, so Camera.getCameraInfo(0) returns this info. The orientation
        // is in degrees, for example 90.
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The system creates the preview's surface; under Robolectric the test does. */
    static void createSurface(MainActivity a) {
        // The real holder is passed to each callback, but the callbacks themselves come from the
        // fake holder Robolectric keeps for the view. Only surfaceCreated is fired, not
        // surfaceChanged.
        SurfaceHolder holder = a.cameraPreview.surfaceView.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(a.cameraPreview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
    }

    /** The camera screen with all permissions granted, a back camera and the preview's surface created. */
    static MainActivity cameraScreen(int orientation) {
        grantInstallPermissions(true);
        addBackCamera(orientation);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        createSurface(a);
        return a;
    }

    /** Stores one history record (table record: time, type, search, clip, star). */
    static void addRecord(long time, int type, String search, String clip, int star) {
        ContentValues v = new ContentValues();
        v.put("time", time);
        v.put("type", type);
        v.put("search", search);
        v.put("clip", clip);
        v.put("star", star);
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication(), 22);
        db.open();
        db.database.insert("record", null, v);
        db.close();
    }

    /**
     * This runs the tasks that are already due on Robolectric's main looper; tasks posted with a
     * delay that has not yet passed stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleAfter(long ms) throws InterruptedException {
        // The test thread waits in real time, so work posted from other threads during the wait is
        // queued before idle() runs it.
        Thread.sleep(ms);
        idle();
    }

    /** Runs what is queued on the main looper, then the dialog shown last. */
    static Dialog latestDialog() {
        // Running the queue first lets a dialog that a posted task shows exist before the latest
        // dialog is read.
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
