/*
 * Runs the main screen against a local LookupServer on a free port, which the app reaches through
 * the qrcode.lookup.base system property. scan() hands a detection result straight to the camera
 * source's result listener and waits for the lookup to finish. note() reads the stored record of
 * that scan from HistoryDatabase. The server is started before and stopped after every test,
 * including a test that has already stopped it.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.addBackCamera;
import static com.selririx.qrcode.TestApp.idleAfter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;

import app.history2.HistoryRecord;

import com.google.android.gms.internal.vision.HistoryDatabase;

import detection.DetectionResult;

import java.io.File;

import lookup.LookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Book and product lookup after an ISBN (type 3) or product (type 5) scan. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    private LookupServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and server.port() reports which one it chose.
        server = new LookupServer(0, new File("stubs/lookup/lookup-data.tsv"));
        // Never the outside network: the lookups always go to the stand-in server.
        System.setProperty("qrcode.lookup.base", "http://127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA as the user grants it; the normal ones as the install does on a phone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // Registers a back camera so the main screen's setup can open one.
        addBackCamera(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Scans the code through the camera result listener and waits until the lookup has copied its text. */
    private String scan(int type, String code) throws Exception {
        // The detection is built by hand, and a blank 8x8 bitmap serves as its frame.
        DetectionResult result = new DetectionResult();
        result.rawValue = code;
        result.valueType = type;
        activity.cameraSource.resultListener.showResult(result, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        // The marker "-" is written after showResult. The loop below therefore ends only when a
        // later copy replaces it, which happens once the lookup has finished.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "-"));
        // Waits at most 500 rounds of 20 ms each, about ten seconds. If the marker is still there
        // after that, the assertions below fail.
        for (int i = 0; i < 500 && clipboard.getPrimaryClip().getItemAt(0).getText().equals("-"); i++) {
            idleAfter(20);
        }
        String shown = activity.resultText.getText().toString();
        // The shown text, the pending text and the clipboard must all hold the same result.
        assertEquals(shown, activity.pendingText);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        return shown;
    }

    /** The note stored on the record of the last scan. */
    private String note() {
        // Finds the record whose time equals the activity's lastTimestamp. Returns null if no
        // record matches.
        for (Object o : new HistoryDatabase(activity, 22).query(-1)) {
            if (((HistoryRecord) o).time == activity.lastTimestamp) {
                return ((HistoryRecord) o).note;
            }
        }
        return null;
    }

    @Test
    public void bookScanShowsTitleAuthorPagesCopiesAndSavesIt() throws Exception {
        // A known ISBN expands to three lines: the code, the title, and the authors with the page
        // count. The stored note holds the same text.
        assertEquals("9780306406157\nSignals and Systems\nA. Smith, 320pp.", scan(3, "9780306406157"));
        assertEquals("9780306406157\nSignals and Systems\nA. Smith, 320pp.", note());
        assertEquals("9781234567897\nCollected Field Notes\nB. Jones et al., 212pp.", scan(3, "9781234567897"));
        assertEquals("9781234567897\nCollected Field Notes\nB. Jones et al., 212pp.", note());
    }

    @Test
    public void unknownBookKeepsBareIsbn() throws Exception {
        // An ISBN the server does not know leaves only the bare code, both shown and saved.
        assertEquals("9780000000002", scan(3, "9780000000002"));
        assertEquals("9780000000002", note());
    }

    @Test
    public void productScanShowsDescriptionAndSizeAndHintsWhileRunCountLow() throws Exception {
        assertEquals("5901234123457\nSparkling Water\n500 ml", scan(5, "5901234123457"));
        assertEquals("5901234123457\nSparkling Water\n500 ml", note());
        // The first product scan toasts the searchweb hint. Once runcount is stored as 4, the next
        // product scan adds no toast.
        assertEquals(activity.getString(R.string.searchweb), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putInt("runcount", 4).commit();
        assertEquals("036000291452\nFacial Tissue, 2-ply\n160 sheets", scan(5, "036000291452"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void serverStoppedKeepsBareCode() throws Exception {
        // With the server stopped every lookup fails. The bare code is then shown, copied and
        // saved, for books and products alike.
        server.stop();
        assertEquals("9780306406157", scan(3, "9780306406157"));
        assertEquals("5901234123457", scan(5, "5901234123457"));
        assertEquals("5901234123457", note());
    }
}
