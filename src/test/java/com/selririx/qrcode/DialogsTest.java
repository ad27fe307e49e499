/*
 * Robolectric tests of the help dialog and the rating flow on the camera and history screens. The
 * rating state lives in the shared preferences named after the package. There, runcount decides
 * whether a prompt appears, and blacklist is set once the user has rated. previewOn counts a
 * non-null camera in cameraHelper as a running preview; each test uses it to show that a dialog
 * pauses the camera and that closing the dialog resumes it. back, rate and feedbackPrompt replay
 * the user's steps; webView digs the help page out of the dialog's view tree.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.cameraScreen;
import static com.selririx.qrcode.TestApp.idle;
import static com.selririx.qrcode.TestApp.latestDialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;

import detection.DetectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Help dialog and rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Package-named preferences, separate from the default ones AppStartTest uses for the camera
     * settings.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);

    @Test
    public void helpOnCameraScreenPausesPreviewAndClosingResumesIt() throws Exception {
        MainActivity a = camera();
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_help)));
        AlertDialog d = latest();
        assertTrue(d.isShowing());
        assertFalse(previewOn(a));
        // Help shows the bundled help page from assets in a WebView.
        assertEquals("file:///android_asset/help.html", shadowOf(webView(d)).getLastLoadedUrl());
        // The page holds a mailto link, the one the next test routes to the feedback email.
        assertTrue(new String(a.getAssets().open("help.html").readAllBytes()).contains("href=\"mailto:"));
        d.controller.button.performClick();
        idle();
        assertFalse(d.isShowing());
        assertTrue(previewOn(a));
    }

    @Test
    public void helpMailLinkStartsFeedbackEmailAndClosesHelp() {
        MainActivity a = camera();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_help));
        AlertDialog d = latest();
        WebView web = webView(d);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Other links load in the help view itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/faq"));
        assertEquals("https://example.com/faq", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(d.isShowing());
        // A mailto link instead starts the feedback email chooser and closes help, which resumes
        // the preview.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:feedback@example.com"));
        idle();
        assertFeedbackEmail(a);
        assertFalse(d.isShowing());
        assertTrue(previewOn(a));
    }

    @Test
    public void historyScreenHelpAndRatingWithoutStoreApp() {
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        h.onOptionsItemSelected(new RoboMenuItem(R.id.menu_help));
        AlertDialog help = latest();
        assertTrue(help.isShowing());
        // The history screen has no camera, so closing help there only has to dismiss it.
        help.controller.button.performClick();
        idle();
        assertFalse(help.isShowing());
        // No store app: the store page opens in the browser instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selririx.qrcode"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store URL resolves, to a made-up browser entry.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        h.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        AlertDialog rate = rate(5);
        assertFalse(rate.isShowing());
        assertEquals(web.getData(), shadowOf(h).getNextStartedActivity().getData());
        // Having rated, the user is blacklisted from later prompts.
        assertTrue(prefs.getBoolean("blacklist", false));
    }

    @Test
    public void rateMenuOnCameraScreenAfterSecondRunAndFiveStarsOpenStore() {
        MainActivity a = camera();
        // Runs 0 and 1 are too early: the rate menu shows nothing and leaves the camera running.
        for (int run = 0; run <= 1; run++) {
            prefs.edit().putInt("runcount", run).commit();
            a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
            idle();
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
            assertTrue(previewOn(a));
        }
        // At run 2 the rating dialog shows and pauses the preview.
        prefs.edit().putInt("runcount", 2).commit();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        assertTrue(latest().isShowing());
        assertFalse(previewOn(a));
        AlertDialog d = rate(5);
        assertFalse(d.isShowing());
        // Five stars open the store app's page; activity checks are off here, so the market intent
        // starts.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selririx.qrcode", store.getDataString());
        assertTrue(prefs.getBoolean("blacklist", false));
        assertTrue(previewOn(a));
    }

    @Test
    public void lowRatingAsksForFeedbackByEmailOrClose() {
        MainActivity a = camera();
        prefs.edit().putInt("runcount", 5).commit();
        // Email: the feedback chooser opens and the camera runs again.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        // Two stars close the rating dialog and raise a framework AlertDialog asking for feedback
        // instead of the store.
        assertFalse(rate(2).isShowing());
        android.app.AlertDialog ask = feedbackPrompt(a);
        // Nothing starts until the user picks an answer.
        assertNull(shadowOf(a).getNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFeedbackEmail(a);
        assertTrue(prefs.getBoolean("blacklist", false));
        assertTrue(previewOn(a));
        // Close: nothing starts, the camera runs again.
        prefs.edit().remove("blacklist").commit();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        rate(2);
        ask = feedbackPrompt(a);
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(prefs.getBoolean("blacklist", false));
        assertTrue(previewOn(a));
    }

    @Test
    public void backKeyOnResultRaisesRatingPromptOnThirdRunUnlessBlacklisted() {
        MainActivity a = camera();
        // Each back from a result adds one to runcount. The prompt comes when the count reaches 3,
        // here on the second press.
        prefs.edit().putInt("runcount", 1).commit();
        back(a);
        assertEquals(2, prefs.getInt("runcount", 0));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(previewOn(a));
        back(a);
        assertEquals(3, prefs.getInt("runcount", 0));
        AlertDialog d = latest();
        assertTrue(d.isShowing());
        assertFalse(previewOn(a));
        // Dismissing the prompt with the back key resumes the camera.
        d.cancel();
        idle();
        assertTrue(previewOn(a));
        // Blacklisted at run 2, the next back reaches 3 but shows nothing new. The size stays 1
        // because the shown list still holds the cancelled prompt.
        prefs.edit().putInt("runcount", 2).putBoolean("blacklist", true).commit();
        back(a);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(previewOn(a));
    }

    private MainActivity camera() {
        MainActivity a = cameraScreen(0);
        idle();
        assertTrue(previewOn(a));
        return a;
    }

    private static boolean previewOn(MainActivity a) {
        return a.cameraHelper != null && a.cameraHelper.camera != null;
    }

    /** Shows a scan result as the camera's result listener does, then presses back. */
    private static void back(MainActivity a) {
        DetectionResult r = new DetectionResult();
        r.rawValue = "hello";
        r.valueType = 7;
        // Calls the camera source's result listener directly, as a detection would; showing the
        // result stops the preview.
        a.cameraSource.resultListener.showResult(r, null);
        assertFalse(previewOn(a));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Sets the stars on the showing rating dialog and presses its button. */
    private static AlertDialog rate(int stars) {
        AlertDialog d = latest();
        ((SimpleRatingBar) d.findViewById(R.id.ratingBar)).setRating(stars);
        d.controller.button.performClick();
        idle();
        return d;
    }

    private static android.app.AlertDialog feedbackPrompt(Activity a) {
        // getLatestAlertDialog tracks framework dialogs, which is why this returns
        // android.app.AlertDialog rather than the androidx one.
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(a.getString(R.string.rate_feedback), shadowOf(ask).getMessage().toString());
        return ask;
    }

    private static void assertFeedbackEmail(Activity a) {
        // The email goes through a chooser wrapping a send intent addressed only to the app's
        // email string.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{a.getString(R.string.email)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private static AlertDialog latest() {
        return (AlertDialog) latestDialog();
    }

    private static WebView webView(AlertDialog d) {
        return find(d.getWindow().getDecorView());
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // Depth-first: a leaf that is not a ViewGroup ends the loop at once, and the first WebView
        // found wins; the result is null if there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
