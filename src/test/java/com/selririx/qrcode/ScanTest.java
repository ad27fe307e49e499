/*
 * Drives the main camera screen end to end, built by TestApp.cameraScreen(90). frame() paints a
 * code encoded with ZXing into the NV21 preview buffer and pushes it through the shadow camera's
 * preview callback. waitFor() then idles the main looper until the frame thread and the detector
 * are done. The assertions read the result views, clipboard, vibrator, stored HistoryRecord and
 * started intents. picked() plays the image-picker path by serving a PNG under a content URI, and
 * the TorchCamera shadow adds torch support for the flash test.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.cameraScreen;
import static com.selririx.qrcode.TestApp.idleAfter;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.ImageView;
import app.history2.HistoryRecord;
import app.mlkit.registrar.MlComponentFactory;
import bottomnav.BottomItemView;
import com.google.zxing.*;
import com.google.zxing.common.BitMatrix;
import components.DependencyContainer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import registry.Registry;
import registry.RegistryEntry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private static final String URL = "https://example.com/page", TEL = "tel:+15551234567";
    private final Application app = RuntimeEnvironment.getApplication();

    @Implements(Camera.class) // a phone whose back camera has a torch
    public static class TorchCamera extends ShadowCamera {
        @Implementation
        protected Camera.Parameters getParameters() {
            // Each read of the parameters sets the supported flash modes to off and torch, so the
            // app sees a torch it can switch on.
            Camera.Parameters p = super.getParameters();
            shadowOf(p).setSupportedFlashModes("off", "torch");
            return p;
        }
    }

    @Test
    public void liveScanShowsResultStoresRecordAndBackScansAgain() throws Exception {
        MainActivity a = cameraScreen(90);
        // A volume key on the camera screen leaves scanning running.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A blank frame leaves scanning running.
        frame(a, null);
        assertTrue(a.isReady);

        // A decoded frame stops scanning. It fills the result and type views, shows the bottom
        // bar, clears the overlay and sets the count to 1.
        frame(a, qr(URL));
        assertFalse(a.isReady);
        assertEquals(URL, text(a.resultText));
        assertEquals("URL", text(a.typeText));
        assertEquals(View.VISIBLE, a.bottomNavigation.getVisibility());
        assertTrue(a.graphicOverlay.graphics.isEmpty()); // no box left over the result
        assertEquals("1", text(a.countText));
        assertEquals(View.VISIBLE, a.countText.getVisibility());
        // The frame is shown upright: the camera is mounted a quarter turn off.
        assertEquals(480, ((BitmapDrawable) a.resultImage.getDrawable()).getBitmap().getWidth());
        // The scan vibrates for 100 ms and copies the result to the clipboard.
        assertEquals(100, buzz());
        assertEquals(URL, clipboard(a).getPrimaryClip().getItemAt(0).getText().toString());
        // The stored record has type 8, the URL as its clip, and the same timestamp as the
        // activity's lastTimestamp.
        HistoryRecord r = latest(a);
        assertEquals(8, r.type);
        assertEquals(URL, r.clip);
        assertEquals(a.lastTimestamp, r.time);

        // Back restarts scanning, clears the result and hides the bottom bar.
        back(a);
        assertTrue(a.isReady);
        assertEquals("", text(a.resultText));
        assertEquals(View.GONE, a.bottomNavigation.getVisibility());
        // A Wi-Fi code is stored as type 9. Its SSID, security and password show on three lines,
        // while the clip keeps only the SSID and the password.
        frame(a, qr("WIFI:S:net;T:WPA;P:pw;;"));
        assertEquals(9, latest(a).type);
        assertEquals("net\nWPA\npw", text(a.resultText));
        assertEquals("net\npw", latest(a).clip);
        assertEquals("2", text(a.countText));
    }

    @Test
    public void productFrameStartsProductLookup() throws Exception {
        // A bare ServerSocket on a free port only reads the request line and never answers it.
        try (ServerSocket server = new ServerSocket(0)) {
            System.setProperty("qrcode.lookup.base", "http://127.0.0.1:" + server.getLocalPort());
            MainActivity a = cameraScreen(90);
            BitMatrix ean = code("4006381333931", BarcodeFormat.EAN_13, 400, 120);
            ean.rotate90(); // level in the portrait view is upright in the sensor's frame
            frame(a, ean);
            // The EAN-13 frame is stored as type 5 and labelled PRODUCT.
            assertEquals(5, latest(a).type);
            assertEquals("PRODUCT", text(a.typeText));
            // Waits up to ten seconds for the app to connect. The first line of its request must
            // be a GET for the item path holding the code.
            server.setSoTimeout(10000);
            try (Socket s = server.accept()) {
                assertTrue(new Scanner(s.getInputStream()).nextLine().startsWith("GET /item/4006381333931 "));
            }
        } finally {
            // Runs in the finally block, so the property is cleared even when an assertion fails.
            System.clearProperty("qrcode.lookup.base");
        }
    }

    @Test
    public void sensitivityNeedsARepeatOfTheSameValue() throws Exception {
        // With sensitivitySetting "1", one sighting of a value only draws a box, and a blank frame
        // removes it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sensitivitySetting", "1").commit();
        MainActivity a = cameraScreen(90);
        frame(a, qr("first"));
        assertEquals(1, a.graphicOverlay.graphics.size());
        frame(a, null);
        assertEquals(0, a.graphicOverlay.graphics.size());
        // A value seen once, then a blank frame, then the same value again is accepted. The
        // different value "first" seen earlier does not count toward the repeat.
        frame(a, qr("second"));
        frame(a, null);
        assertTrue(a.isReady);
        frame(a, qr("second"));
        assertFalse(a.isReady);
        assertEquals("second", text(a.resultText));
    }

    @Test
    public void pictureScanShowsResultLikeCamera() throws Exception {
        MainActivity a = cameraScreen(90);
        shadowOf(a).clickMenuItem(R.id.menu_image);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick with no data comes first, then a picture with no code in it. Neither
        // one scans or counts anything.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        picked(a, chooser, null);
        // No sign marks the end of a search that finds nothing: allow it a second.
        for (int i = 0; i < 50; i++) {
            idleAfter(20);
        }
        assertTrue(a.isReady);
        assertEquals(0, a.scanCounter.count());

        // A picture holding the code is shown like a camera result, and it keeps the picture's own
        // 300 px width.
        picked(a, chooser, qr(URL));
        waitFor(() -> !a.isReady);
        assertEquals(URL, text(a.resultText));
        assertEquals(URL, latest(a).clip);
        assertEquals(300, ((BitmapDrawable) a.resultImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void bottomBarSharesAndRunsTheTypesAction() throws Exception {
        MainActivity a = cameraScreen(90);
        // For a URL, share wraps an ACTION_SEND with the text, and the type's action starts a web
        // search.
        frame(a, qr(URL));
        tapBar(a, R.id.navigation_share);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));
        tapBar(a, R.id.navigation_action);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(URL, search.getStringExtra("query"));

        back(a);
        // For plain text, the action copies the text over whatever the clipboard held and shows
        // the clipboard toast.
        frame(a, qr("hello world"));
        clipboard(a).setPrimaryClip(ClipData.newPlainText("x", "other"));
        tapBar(a, R.id.navigation_action);
        assertEquals("hello world", clipboard(a).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.clipboard), ShadowToast.getTextOfLatestToast());

        back(a);
        // A tel code starts nothing until a dialer resolves the ACTION_DIAL intent. After that,
        // the dial intent carries the tel URI.
        frame(a, qr(TEL));
        tapBar(a, R.id.navigation_action);
        assertNull(shadowOf(a).getNextStartedActivity());
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = dialer.activityInfo.name = "dialer";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(TEL)), dialer);
        tapBar(a, R.id.navigation_action);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(TEL, dial.getDataString());
    }

    @Test
    @Config(shadows = TorchCamera.class)
    public void toolbarIconsToggleAndKeepTheirState() throws Exception {
        MainActivity a = cameraScreen(90);
        // The vibration toggle updates the icon, shows a toast and writes enableVibration. A third
        // click leaves vibration off.
        a.vibrateIcon.performClick();
        assertIcon(R.drawable.vibrate_off, a.vibrateIcon);
        assertEquals(a.getString(R.string.vibration_off), ShadowToast.getTextOfLatestToast());
        assertFalse(a.preferences.getBoolean("enableVibration", true));
        assertEquals(100, buzz());
        a.vibrateIcon.performClick();
        assertIcon(R.drawable.vibrate, a.vibrateIcon);
        a.vibrateIcon.performClick();

        // The flash starts off. A click turns on the torch and writes enableFlash, and an odd
        // number of clicks leaves it on.
        assertEquals("off", flashMode(a));
        a.flashIcon.performClick();
        assertIcon(R.drawable.ic_flash_on_black_24dp, a.flashIcon);
        assertEquals(a.getString(R.string.flash_on), ShadowToast.getTextOfLatestToast());
        assertTrue(a.preferences.getBoolean("enableFlash", false));
        assertEquals("torch", flashMode(a));
        a.flashIcon.performClick();
        assertEquals("off", flashMode(a));
        a.flashIcon.performClick();

        // The scan icon starts HistoryActivity for result with request code 102.
        a.scanIcon.performClick();
        assertEquals(102, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(HistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A new screen reads both stored settings and shows the vibration-off and flash-on icons.
        MainActivity restarted = cameraScreen(90);
        assertIcon(R.drawable.vibrate_off, restarted.vibrateIcon);
        assertIcon(R.drawable.ic_flash_on_black_24dp, restarted.flashIcon);
    }

    @Test
    public void mlRegistryKeepsEachEntryUnderItsType() {
        // Two entries, each keyed by a class and holding that class's simple name.
        Set<RegistryEntry> entries = new HashSet<>();
        for (Class<?> key : new Class<?>[] {String.class, Integer.class}) {
            RegistryEntry entry = new RegistryEntry();
            entry.key = key;
            entry.value = key.getSimpleName();
            entries.add(entry);
        }
        // The factory is given a container whose getSet returns the entries. The registry it
        // builds maps each key to its value.
        Registry registry = (Registry) MlComponentFactory.mapFactory.create(new DependencyContainer() {
            public Object get(Class c) { return null; }
            public Set getSet(Class c) { return entries; }
        });
        assertEquals(Map.of(String.class, "String", Integer.class, "Integer"), registry.entries);
    }

    private static BitMatrix qr(String text) throws WriterException {
        // A 300x300 QR code. The frame and picture helpers centre it or copy it pixel for pixel.
        return code(text, BarcodeFormat.QR_CODE, 300, 300);
    }

    private static BitMatrix code(String text, BarcodeFormat format, int w, int h) throws WriterException {
        // The MARGIN hint sets a quiet zone of 12 around the symbol. The result is a BitMatrix of
        // the requested width and height.
        return new MultiFormatWriter().encode(text, format, w, h, Map.of(EncodeHintType.MARGIN, 12));
    }

    /** One camera frame (NV21: the code's luminance on white, U/V 128), waited on until processed. */
    private void frame(MainActivity a, BitMatrix code) throws InterruptedException {
        ShadowCamera camera = shadowOf(a.cameraHelper.camera);
        // The preview size sets the buffer layout: w*h luminance bytes, followed by the chroma
        // bytes.
        int w = a.cameraHelper.previewSize.getWidth();
        int h = a.cameraHelper.previewSize.getHeight();
        // The first queued callback buffer is reused. returned remembers how many buffers were
        // queued, so the return of this one can be detected.
        List<byte[]> buffers = camera.getAddedCallbackBuffers();
        int returned = buffers.size();
        byte[] buffer = buffers.get(0);
        Arrays.fill(buffer, 0, w * h, (byte) 255);
        // 255 makes the luminance white, and 128 makes the chroma neutral.
        Arrays.fill(buffer, w * h, buffer.length, (byte) 128);
        for (int y = 0; code != null && y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Centres the code with offsets (w - width)/2 and (h - height)/2. For example,
                    // a 300x300 code in a 640x480 preview starts at x=170, y=90. The code must fit
                    // inside the preview.
                    buffer[(y + (h - code.getHeight()) / 2) * w + x + (w - code.getWidth()) / 2] = 0;
                }
            }
        }
        camera.invokePreviewCallback(buffer);
        // The frame thread gives the buffer back once the frame is handed to the detector.
        waitFor(() -> camera.getAddedCallbackBuffers().size() > returned);
        // The buffer coming back only means the frame was handed on. Waiting for busy to clear
        // means detection has finished.
        waitFor(() -> !a.cameraSource.busy.get());
    }

    /** The picker returns a content URI of a 300x300 PNG holding the code (or blank). */
    private void picked(MainActivity a, Intent chooser, BitMatrix code) {
        Bitmap png = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Pixel i sits at (i % 300, i / 300). It is black where the code has a set module, and -1
        // is opaque white.
        for (int i = 0; i < 300 * 300; i++) {
            png.setPixel(i % 300, i / 300, code != null && code.get(i % 300, i / 300) ? 0xff000000 : -1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, out);
        // nanoTime gives every call its own URI, so each pick is served by its own registered
        // stream.
        Uri uri = Uri.parse("content://media/picture" + System.nanoTime() + ".png");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
        // The picker result is delivered as RESULT_OK, with the URI as its data.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private static HistoryRecord latest(MainActivity a) {
        // The tests take the first entry of scanCounter.query(-1) as the latest record.
        return (HistoryRecord) a.scanCounter.query(-1).get(0);
    }

    private static ClipboardManager clipboard(MainActivity a) {
        return (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private long buzz() {
        // The duration in milliseconds of the last vibration the shadow vibrator recorded.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static String flashMode(MainActivity a) {
        return a.cameraHelper.camera.getParameters().getFlashMode();
    }

    private static void back(MainActivity a) {
        // Only a key-down event is sent, straight to the activity's onKeyDown.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void tapBar(MainActivity a, int id) {
        // The first child of bottomNavigation holds the BottomItemView items. The item whose menu
        // id matches is clicked, and no match clicks nothing.
        ViewGroup menu = (ViewGroup) a.bottomNavigation.getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((BottomItemView) menu.getChildAt(i)).getItemData().getItemId() == id) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    private static void assertIcon(int id, ImageView icon) {
        // Compares the resource id the icon's drawable was created from.
        assertEquals(id, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each 20 ms idle, for up to ten seconds of wall time. It
        // fails with "timed out" if the condition never holds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); idleAfter(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
