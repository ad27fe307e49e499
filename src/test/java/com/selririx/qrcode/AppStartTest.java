/*
 * Robolectric tests of the app's start. They cover the launcher resolving to MainActivity, its
 * toolbar and menu, and the camera preview through pause and resume. They also cover the camera
 * permission request, saved settings and stored scans, the ad SDK starting once and the banner's
 * size per screen. setUp registers a back camera and nulls MobileAdsInitializer's static instance
 * by reflection before every test. Tests build activities with Robolectric's setup, then call
 * TestApp.idle before asserting.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.addBackCamera;
import static com.selririx.qrcode.TestApp.addRecord;
import static com.selririx.qrcode.TestApp.createSurface;
import static com.selririx.qrcode.TestApp.grantInstallPermissions;
import static com.selririx.qrcode.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import ads.AdView;
import ads.client.AdListenerProxy;
import ads.client.AdListenerStub;
import ads.client.AdResponseParcel;
import adsclient.MobileAdsInitializer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Every test runs on a 411 by 891 dp screen unless its own qualifiers override it, as the two
 * banner-height tests do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        addBackCamera(0);
        // The ad SDK's state lives for the process; each test starts from a fresh process.
        Field instance = MobileAdsInitializer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field takes a null receiver; writing null drops the instance an earlier test
        // left behind.
        instance.set(null, null);
    }

    private MainActivity launch() {
        return start().get();
    }

    private ActivityController<MainActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry resolves to MainActivity before building, so
        // the tests start the screen a user would see.
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    private static AdView banner(Activity activity) {
        // The banner is taken as the first child of the ad container.
        return (AdView) ((android.view.ViewGroup) activity.findViewById(R.id.adView_container)).getChildAt(0);
    }

    @Test
    public void launcherOpensCameraScreenWithPreviewMenuAndBanner() throws Exception {
        // true grants the install-time permissions up front; the denied-camera test passes false
        // to see the request.
        grantInstallPermissions(true);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        idle();
        // The toolbar is reached through the action bar's decor, which is a ToolbarWrapper here.
        android.widget.Toolbar toolbar = ((toolbar.ToolbarWrapper) activity.getActivityActionBar().decor).toolbar;
        // The title is the app name in small print.
        Spanned title = (Spanned) toolbar.getTitle();
        assertEquals("QR Code Scanner", title.toString());
        assertEquals(1, title.getSpans(0, title.length(), RelativeSizeSpan.class).length);
        Menu menu = toolbar.getMenu();
        for (int id : new int[] {R.id.menu_help, R.id.menu_image, R.id.menu_share, R.id.menu_rate, R.id.menu_setting}) {
            assertNotNull(menu.findItem(id));
        }
        // Settings opens for a result with request code 100, not as a plain start.
        assertTrue(menu.performIdentifierAction(R.id.menu_setting, 0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);

        // With no saved settings and no stored scans: the bottom bar is hidden, the vibration icon
        // is on, the flash icon is off, the guide is empty and the count is hidden.
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        assertEquals(R.drawable.vibrate, shadowOf(activity.vibrateIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_flash_off_black_24dp, shadowOf(activity.flashIcon.getDrawable()).getCreatedFromResId());
        assertEquals("", activity.guideText.getText().toString().trim());
        assertEquals(View.GONE, activity.countText.getVisibility());
        // The light status bar flag means dark status icons on a light bar.
        assertTrue((activity.getWindow().getInsetsController().getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);

        // The preview starts once the surface exists, stops on pause and restarts on resume.
        assertNotNull(activity.cameraSource);
        // Creating the surface supplies the last condition for the camera to start, so the camera
        // opens and previews.
        createSurface(activity);
        assertNotNull(activity.cameraHelper.camera);
        assertTrue(shadowOf(activity.cameraHelper.camera).isPreviewing());
        // Pause releases the camera object and resume opens it again, as the nulls show.
        controller.pause();
        assertNull(activity.cameraHelper.camera);
        controller.resume();
        assertNotNull(activity.cameraHelper.camera);

        AdView ad = banner(activity);
        // The banner is as wide as the 411 dp screen. Its height is 64 here, against 90 on an 800
        // by 1280 screen and 50 on a 300 dp tall one.
        assertEquals(411, ad.adSize.width);
        assertEquals(64, ad.adSize.height);
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void historyAndSettingsOpen() {
        assertNotNull(Robolectric.buildActivity(HistoryActivity.class).setup().get().findViewById(R.id.my_recycler_view));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // idle is called so the settings fragment is in place before the lookup.
        idle();
        assertTrue(settings.getFragmentManager().findFragmentById(android.R.id.content)
                instanceof SettingActivity.SettingsFragment);
        assertTrue(settings.getFragmentManager().findFragmentById(android.R.id.content).isResumed());
    }

    @Test
    public void deniedCameraIsRequestedAndGrantingStartsCamera() throws Exception {
        grantInstallPermissions(false);
        MainActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // Without the permission, no camera helper is built.
        assertNull(activity.cameraHelper);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The result is delivered by hand after the grant, and that is what builds the helper and
        // source.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.cameraHelper);
        assertNotNull(activity.cameraSource);
    }

    @Test
    public void savedSettingsAndStoredScansShowOnStart() throws Exception {
        grantInstallPermissions(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enableVibration", false)
                .putBoolean("enableFlash", true).putBoolean("enableGuide", true).commit();
        for (int i = 0; i < 3; i++) {
            addRecord(1000L + i, 7, "text " + i, "text " + i, 0);
        }
        MainActivity activity = launch();
        assertEquals(R.drawable.vibrate_off, shadowOf(activity.vibrateIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_flash_on_black_24dp, shadowOf(activity.flashIcon.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.textGuide), activity.guideText.getText().toString());
        assertEquals(View.VISIBLE, activity.countText.getVisibility());
        // The count shows the number of stored records, here the three just added.
        assertEquals("3", activity.countText.getText().toString());
    }

    @Test
    public void adSdkStartsOnceAndTellsItsListener() throws Exception {
        grantInstallPermissions(true);
        launch();
        assertTrue(MobileAdsInitializer.getInstance().initialized);
        assertEquals(1, told());
        // A second start in the same process finds the SDK started and tells no one again.
        MainActivity second = launch();
        assertEquals(1, told());
        assertEquals("Ad", ((TextView) banner(second).getChildAt(0)).getText().toString());
    }

    @Test
    public void adClosedReachesTheListener() {
        boolean[] closed = {false};
        // Only onAdClosed records anything; the other methods exist to complete the stub.
        AdListenerStub listener = new AdListenerStub() {
            public void onAdClosed() { closed[0] = true; }
            public void onAdClicked() {}
            public void onAdLoaded(AdResponseParcel response) {}
            public void onAdLeftApplication() {}
            public void onAdOpened() {}
            public void onAdImpression() {}
            public void onAdCompleted() {}
            public void onAdSwipeGesture() {}
            public void onAdFailedToLoad(int errorCode) {}
        };
        // Passes if the proxy forwards onAdClosed to the wrapped stub.
        new AdListenerProxy(listener).onAdClosed();
        assertTrue(closed[0]);
    }

    private static long told() {
        // Counts captured log lines with tag MainActivity whose message starts with the init text;
        // ShadowLog keeps them for the current test.
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(l -> l.msg.startsWith("Ad SDK initialized")).count();
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void wideScreenBannerIsCappedAt90() throws Exception {
        grantInstallPermissions(true);
        // The height stops at 90 on this larger screen.
        assertEquals(90, banner(launch()).adSize.height);
    }

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void shortScreenBannerKeeps50() throws Exception {
        grantInstallPermissions(true);
        // A 300 dp tall screen keeps the banner at 50.
        assertEquals(50, banner(launch()).adSize.height);
    }
}
