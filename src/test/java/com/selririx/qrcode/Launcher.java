/*
 * Starts the app inside Robolectric, with native graphics on a 411x891 dp window, then prints
 * every visible text and saves a picture of the screen as a PNG. The screen shown is the launcher
 * activity unless the screen property picks the history or settings screen. The launcher activity
 * is found from the package manager's launch intent rather than by name, so it follows the
 * manifest. All permissions the manifest requests are granted, and a back camera is registered,
 * before setup() runs.
 */
package com.selririx.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/**
 * Starts the app under Robolectric, as a user would from the launcher: not a test, and not run by
 * the test command. Run it with `mvn -B test -Dtest=Launcher` (-Dscreen=history|settings).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA as the user grants it; the others are granted at install on a phone.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        // The launch intent resolves to the manifest's launcher activity, and its class is loaded
        // by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> main = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        String screen = System.getProperty("screen", "");
        // Any other or empty value of the screen property falls back to the launcher activity.
        Class<? extends Activity> shown = screen.equals("history") ? HistoryActivity.class
                : screen.equals("settings") ? SettingActivity.class : main;
        // Only the launcher activity receives the launch intent; the other screens get an empty
        // intent.
        Activity activity = Robolectric.buildActivity(shown, shown == main ? launch : new Intent()).setup().get();
        // Runs the work posted during setup before any text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + "; the screen shows:");
        printTexts(root);
        // Measures and lays out the view at exactly the bitmap's 1080x2340 px, so the drawing
        // fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is resolved against the working directory, and each run overwrites the file.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    /**
     * A depth-first walk. A view that is not VISIBLE is skipped together with its whole subtree.
     * Every TextView, including subclasses such as buttons, has its text printed with a two-space
     * indent when the text is not blank.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
