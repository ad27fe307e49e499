/*
 * Robolectric tests that drive the settings screen the way a user would, reached from the camera
 * screen or the history screen. openSettings clicks the settings menu item and builds the started
 * SettingActivity, and tap clicks a preference's row in the list. back closes settings with the
 * home button and delivers the result by hand, since the screen below only re-reads preferences
 * once that result arrives. The tests share the default SharedPreferences and the history table,
 * which TestApp.addRecord fills. exported consumes one started chooser intent per call, so each
 * export click must be followed by exactly one call.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.addBackCamera;
import static com.selririx.qrcode.TestApp.addRecord;
import static com.selririx.qrcode.TestApp.grantInstallPermissions;
import static com.selririx.qrcode.TestApp.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.preference.SwitchPreference;

import app.history2.HistoryRecord;

import com.google.android.gms.internal.vision.HistoryDatabase;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, used for preferences, resources, strings, and the
     * started-activity queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first line of every export; an empty history exports only this line, which
     * csvExportFromEachEntryPoint checks first.
     */
    private static final String HEADER = "DATE,TIME,TYPE,CONTENT,STAR\n";

    /**
     * Runs before every test, so main() builds the camera screen with all permissions granted,
     * CAMERA included, and back camera 0 present at orientation 0.
     */
    @Before
    public void camera() throws Exception {
        grantInstallPermissions(true);
        addBackCamera(0);
    }

    /**
     * Precondition: from is set up with its options menu, or the menu click finds no item. The
     * fragment is looked up in the framework fragment manager under android.R.id.content, where
     * the settings activity hosts it.
     */
    private SettingActivity.SettingsFragment openSettings(android.app.Activity from) {
        shadowOf(from).clickMenuItem(R.id.menu_setting);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(from).getNextStartedActivityForResult();
        // The request code 100 is remembered by Robolectric, and it is the request that back()
        // later answers.
        assertEquals(100, started.requestCode);
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
        return (SettingActivity.SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps a row of the settings list, as the user does. */
    private void tap(SettingActivity.SettingsFragment f, String key) {
        android.widget.ListView list = f.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The comparison is by identity: the adapter hands out the same Preference object that
            // findPreference returns. A key that has no row in the current list, such as a hidden
            // preference, ends in fail.
            if (list.getAdapter().getItem(i) == f.findPreference(key)) {
                // The view is null and position and id are both i; the click goes through the
                // list's own item-click handling, as a real tap does.
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no row " + key);
    }

    /** Closes settings with the home button and hands the result to the screen below. */
    private void back(android.app.Activity from, SettingActivity.SettingsFragment f) {
        // The home item must be handled (true) and must finish the activity; the test then checks
        // both.
        assertTrue(f.getActivity().onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(f.getActivity().isFinishing());
        // The pending request from openSettings gets result code 0 with no data. Robolectric does
        // not resume the screen below by itself, so this call stands in for that step.
        shadowOf(from).receiveResult(new Intent(app, SettingActivity.class), 0, null);
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The note fills both the search and the clip columns, and star is stored as the given int (0
     * or 1).
     */
    private static void insert(long time, int type, String note, int star) {
        addRecord(time, type, note, note, star);
    }

    @Test
    public void vibrationOffInSettingsReachesCameraScreen() {
        MainActivity main = main();
        // Vibration is on when nothing has been stored yet.
        assertTrue(main.vibrationEnabled);
        SettingActivity.SettingsFragment f = openSettings(main);
        for (String key : new String[] {"enableSound", "enableFlash", "enableClipboard", "enableGuide"}) {
            assertTrue(key, f.findPreference(key) instanceof SwitchPreference);
        }
        // With nothing stored, the sensitivity row's summary is "Fast".
        assertEquals("Fast", f.findPreference("sensitivitySetting").getSummary().toString());
        assertNotNull(f.findPreference("export"));
        assertNotNull(f.findPreference("privacyPolicy"));
        tap(f, "enableVibration");
        // The read defaults to true, so false here means the tap wrote false rather than leaving
        // the key unset.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("enableVibration", true));
        back(main, f);
        // This is read after back(): the field and the icon change only through the result path.
        assertFalse(main.vibrationEnabled);
        assertEquals(R.drawable.vibrate_off,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.imageView7)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachSensitivityReachesFrameProcessor() {
        MainActivity main = main();
        String[] labels = app.getResources().getStringArray(R.array.sensitivitySetting);
        // The array maps a list position to the detector mode it must produce: choosing label 0
        // gives mode 0, label 1 gives mode 1, and label 2 gives mode 4.
        int[] modes = {0, 1, 4};
        for (int i = 2; i >= 0; i--) {
            // Settings is reopened on each pass because back() finished the previous
            // SettingActivity.
            SettingActivity.SettingsFragment f = openSettings(main);
            tap(f, "sensitivitySetting");
            // The sensitivity row opens a list dialog; clickOnItem(i) picks the i-th label, and
            // its summary must then show labels[i].
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            assertEquals(labels[i], f.findPreference("sensitivitySetting").getSummary().toString());
            back(main, f);
            assertEquals(modes[i], main.cameraSource.detectorMode);
        }
    }

    @Test
    public void deleteAllAsksAndOnlyYesEmptiesHistory() {
        insert(1000, 7, "one", 0);
        insert(2000, 8, "two", 1);
        SettingActivity.SettingsFragment f = openSettings(main());
        tap(f, "delete");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.areyousure), shadowOf(dialog).getMessage().toString());
        // Pressing No must close the dialog and keep both rows; idle() runs whatever the click
        // posted to the main looper before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The rows are counted through a fresh HistoryDatabase with the same 22 that addRecord
        // uses.
        assertEquals(2, new HistoryDatabase(app, 22).count());
        tap(f, "delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, new HistoryDatabase(app, 22).count());
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        SettingActivity.SettingsFragment f = openSettings(main());
        tap(f, "privacyPolicy");
        // The started intent is read from the application's shadow, which records activities
        // started from any context. Only the action and the https scheme are checked.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https", view.getData().getScheme());
    }

    /** The chooser's SEND stream, read back through the provider; it must match the file. */
    private String exported() throws Exception {
        // This consumes exactly one started intent, so it must follow each export click; the order
        // of calls in csvExportFromEachEntryPoint depends on this.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.selririx.qrcode.fileprovider", uri.getAuthority());
        // This assumes the provider maps the URI's last segment straight to a file at the root of
        // getFilesDir().
        File file = new File(app.getFilesDir(), uri.getLastPathSegment());
        // The name must end in two two-digit fields and one four-digit field joined by hyphens,
        // then .csv.
        assertTrue(file.getName(), file.getName().matches("QR Code Scanner_\\d\\d-\\d\\d-\\d{4}\\.csv"));
        byte[] bytes;
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        // The bytes that come through the content resolver must be identical to the bytes on disk;
        // the UTF-8 text is what gets compared to the expected CSV.
        assertArrayEquals(Files.readAllBytes(file.toPath()), bytes);
        return new String(bytes, "UTF-8");
    }

    private static String line(long time, int type, String note, boolean star) {
        HistoryRecord r = new HistoryRecord();
        r.time = time;
        r.type = type;
        r.note = note;
        r.starred = star;
        // The app's own HistoryRecord.toCsvLine builds each expected row, so the test checks the
        // header, the row order and the entry points rather than the row format. Only time, type,
        // note and starred are set.
        return r.toCsvLine(RuntimeEnvironment.getApplication());
    }

    @Test
    public void csvExportFromEachEntryPoint() throws Exception {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.menu_share);
        // With no history, the export holds only the header.
        assertEquals(HEADER, exported());

        // A fixed epoch-millisecond base; the three rows are 1000 ms apart.
        long t = 1700000000000L;
        insert(t + 2000, 8, "https://a.example", 1);
        insert(t, 7, "plain", 0);
        insert(t + 1000, 7, "x, y", 0);
        // Rows are inserted out of order (t+2000, t, t+1000), but the export must list them by
        // ascending time: t, then t+1000, then t+2000.
        String expected = HEADER + line(t, 7, "plain", false) + line(t + 1000, 7, "x, y", false)
                + line(t + 2000, 8, "https://a.example", true);
        // This guards the formatter the expectation is built from: "x, y" must be quoted because
        // it holds a comma, the URL stays bare, and each row ends with the starred flag.
        assertTrue(expected, expected.contains(",\"x, y\",false\n") && expected.contains(",https://a.example,true\n"));
        shadowOf(main).clickMenuItem(R.id.menu_share);
        assertEquals(expected, exported());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(history).clickMenuItem(R.id.menu_share);
        assertEquals(expected, exported());

        // Settings opened from the history screen must export the same bytes as the two share menu
        // items.
        SettingActivity.SettingsFragment f = openSettings(history);
        tap(f, "export");
        assertEquals(expected, exported());
    }
}
