/*
 * Runs the main barcode-scanning screen: onCreate builds the toolbar, bottom bar, animations,
 * preference-driven icons, permission request, scan-count badge, status-bar style, ad SDK start
 * and adaptive banner. Scanning uses a shared CameraSource helper, cameraHelper. startCameraSource
 * installs a fresh FrameProcessor into it, resumeCamera attaches it to the preview and starts it,
 * and onPause, onDestroy and the back key stop it. onActivityResult reacts to three request codes:
 * 100 from settings, 102 for a count refresh, and 111 for a picked picture to scan. The isReady
 * flag marks the camera screen. Back pressed while it is false returns to that screen and clears
 * the last result views.
 */
package com.selririx.qrcode;

import webkit.support.CallbackAdapter;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;

import adsclient.AdsClient;
import adsclient.ConsentHolder;
import adsclient.ContextBinding;
import adsclient.InitializationTask;
import adsclient.MobileAdsInitializer;

import adsutil.AdExecutors;
import adsutil.AdLog;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compat.ActivityActionBar;
import compat.AppContextHolder;

import toolbar.ToolbarWrapper;

import barcode.BarcodeDetectorFactory;

import bottomnav.BottomItemView;
import bottomnav.BottomMenuView;

import app.history2.ActivityRefresher;
import app.history2.AnimationEndListener;
import callbacks.InitializationListener;

import com.selririx.qrcode.mlkit.CameraSourcePreview;
import com.selririx.qrcode.mlkit.GraphicOverlay;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.measurement.PictureScanCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.AdSettings;
import common.Preconditions;

import coreapp.ActivityPermissions;

import corecontent.ContextPermissions;

import coreview.InsetsController;
import coreview.InsetsControllerImpl20;
import coreview.InsetsControllerImpl30;
import coreview.ViewCompat;

import barcode.BarcodeSink;

import feedback.DialogOwner;

import app.util2.DispatchHolder;

import image.InputImage;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import views.ViewRef;

import app.history2.ToolbarActionListener;

import results.ConsentInfo;
import results.Loader;
import results.ResultHandler;

import app.scanner.CameraSource;
import app.scanner.FrameProcessor;

import services.ServiceLocator;

import tasklisteners.FailureListener;

import tasks.Task;
import tasks.TaskExecutors;

import app.util.BaseHelper;

public class MainActivity
        extends AppContextHolder
{
    /**
     * Static, so it is shared by every instance of this activity. It is loaded from "enableFlash"
     * in onCreate and again on return from settings (request 100), and it picks the flash icon.
     */
    public static boolean flashEnabled;
    public Loader adLoader;
    public ConsentHolder consentForm;
    /**
     * Opened in onCreate with the application context. Its count() is read in three places to set
     * countText: onCreate, a 102 result with a positive "numUpdate", and the back key that returns
     * to the camera screen.
     */
    public com.google.android.gms.internal.vision.HistoryDatabase scanCounter;
    public AdView adView;
    public FrameLayout adViewContainer;
    public CameraSourcePreview cameraPreview;
    public GraphicOverlay graphicOverlay;
    /**
     * Replaced by a new FrameProcessor on each startCameraSource call. It stays null until the
     * camera has been started, which is why the settings path checks it before calling
     * setDetectorMode.
     */
    public FrameProcessor cameraSource;
    public Button actionButton;
    public roundImageView resultImage;
    public ImageView vibrateIcon;
    public ImageView flashIcon;
    public ImageView scanIcon;
    public TextView resultText;
    public TextView typeText;
    public TextView guideText;
    public TextView timeText;
    public TextView countText;
    /**
     * Set to true in onCreate and when back returns to the camera screen. onResume, onKeyDown and
     * the help and rate menu items use it to decide whether camera work applies.
     */
    public boolean isReady;
    public BottomNavigationView bottomNavigation;
    public Animation growAnimation; // objects of the animation class
    public Animation slideInAnimation;
    public Animation blinkAnimation;
    public Animation bounceAnimation;
    public SoundPool soundPool;
    public int soundId;
    public SharedPreferences preferences;
    public boolean vibrationEnabled;
    public boolean clipboardEnabled;
    public boolean guideEnabled;
    /**
     * Sensitivity string from preferences with default "0". It is handed unchanged to
     * FrameProcessor.setDetectorMode.
     */
    public String sensitivitySetting;
    public Context appContext;
    public int scanCount;
    public ConsentInfo consentInfo;
    public AdSettings adSettings;
    public ResultHandler resultHandler;
    public DialogOwner promptDialog;
    /**
     * Created lazily by startCameraSource and reused by later calls. resumeCamera sets it back to
     * null after a failed start, so the next startCameraSource builds a new one.
     */
    public CameraSource cameraHelper = null;
    public final String barcodeTitle = "Barcode Detection";
    public String pendingText = "";
    public String lastScanned = "";
    public long lastTimestamp = 0;
    /**
     * One listener instance that serves all bottom-navigation selections, set in onCreate.
     */
    public final ToolbarActionListener navigationListener = new ToolbarActionListener(this);

    public static TextView getResultText(MainActivity activity) {
        return activity.resultText;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) {
            if (requestCode != 102)
            {
                if (requestCode != 111)
                {
                    return;
                }
                // A cancelled picker or a result without a Uri ends here with nothing done.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                {
                    Uri uri = data.getData();
                    try
                    {
                        // Decodes the picked Uri into an InputImage. An unreadable file throws
                        // IOException and is only printed. Both listeners run on the main thread,
                        // so the success callback can update views.
                        InputImage inputImage = InputImage.fromFilePath(this, uri);
                        BarcodeDetectorFactory barcodeDetectorFactory =
                                (BarcodeDetectorFactory) ServiceLocator.getInstance().get(BarcodeDetectorFactory.class);
                        // Detection runs asynchronously. The task result goes to
                        // PictureScanCallback, which receives this activity and the same image.
                        Task task = barcodeDetectorFactory.create().process(inputImage);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PictureScanCallback(this, inputImage, 21, false));
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(15));
                        return;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        return;
                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }

            // Manage updating data
            if (resultCode == Activity.RESULT_OK && data.hasExtra("numUpdate")
                    && data.getExtras().getInt("numUpdate") > 0)
            {
                // Example: count() returns 5, so the badge shows "5". A count of 0 writes "0" and
                // hides the badge.
                int scanCount = scanCounter.count();
                if (scanCount == 0)
                {
                    this.countText.setText("0");
                    this.countText.setVisibility(View.GONE);
                }
                else
                {
                    this.countText.setText(Integer.toString(scanCount));
                    this.countText.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // update shared Pref
            vibrationEnabled = preferences.getBoolean("enableVibration", true);
            // The settings are re-read here so the icons, guide text and detector mode follow the
            // user's changes without recreating the activity.
            if (vibrationEnabled)
            {
                this.vibrateIcon.setImageResource(R.drawable.vibrate);
            }
            else
            {
                this.vibrateIcon.setImageResource(R.drawable.vibrate_off);
            }
            preferences.getBoolean("enableSound", false);
            flashEnabled = preferences.getBoolean("enableFlash", false);
            if (flashEnabled)
            {
                this.flashIcon.setImageResource(R.drawable.ic_flash_on_black_24dp);
            }
            else
            {
                this.flashIcon.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }
            clipboardEnabled = preferences.getBoolean("enableClipboard", true);
            guideEnabled = preferences.getBoolean("enableGuide", false);
            if (!guideEnabled)
            {
                // A disabled guide gets four spaces instead of the guide string. onCreate and the
                // back key use the same placeholder.
                this.guideText.setText("    ");
            }
            else
            {
                this.guideText.setText(getString(R.string.textGuide));
            }
            sensitivitySetting = preferences.getString("sensitivitySetting", "0");
            // The camera may never have started (permissions missing), so the detector mode is
            // only pushed when a processor exists.
            if (cameraSource != null)
            {
                cameraSource.setDetectorMode(sensitivitySetting);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MainActivity", "onCreate");
        // Set the layout view
        setContentView(R.layout.activity_main); //  set main layout
        ActivityActionBar actionBar = this.getActivityActionBar();
        // Wrapping the app name in <small> makes the toolbar title render in smaller text.
        CharSequence packageName = Html.fromHtml("<small>" + this.getString(R.string.app_name) + "</small>");
        // The action bar decor is used as a ToolbarWrapper, and its title fields are written
        // directly instead of through an ActionBar setter.
        ToolbarWrapper toolbar = (ToolbarWrapper) actionBar.decor;
        toolbar.titleSet = true;
        Toolbar toolbar2 = toolbar.toolbar;
        toolbar.title = packageName;
        // The title is always stored on the wrapper, but it is pushed to the Toolbar view and its
        // accessibility pane title only when DISPLAY_SHOW_TITLE is set.
        if ((toolbar.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0)
        {
            toolbar2.setTitle(packageName);
            if (toolbar.titleSet)
            {
                ViewCompat.setAccessibilityPaneTitle(toolbar2.getRootView(), packageName);
            }
        }
        ActivityActionBar toolbar3 = this.getActivityActionBar();
        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Gives the action bar container a solid black background.
        toolbar3.containerView.setPrimaryBackground(colorDrawable);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // The menu view is expected as the BottomNavigationView's first child. The cast fails if
        // another view sits there.
        BottomMenuView navigation = (BottomMenuView) bottomNavigation.getChildAt(0);
        // loop navigation bar
        try
        {
            // Turns off "mShiftingMode" through reflection. If the field is missing, the catch
            // only logs and the default mode stays. The loop then applies each item's current
            // checked state again so the items redraw under the new mode.
            Field shiftingMode = navigation.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(navigation, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < navigation.getChildCount(); i++)
            {
                BottomItemView item = (BottomItemView) navigation.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        }
        catch (NoSuchFieldException e)
        {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        }
        catch (IllegalAccessException e)
        {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }

        // bottom bar activity navigation
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // to get the animation from the XML file to the JAVA
        growAnimation = AnimationUtils.loadAnimation(this, R.anim.grow2);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Add callbacks for animationListener, specifying the scope of their effect
        growAnimation.setAnimationListener(new AnimationEndListener(this));

        cameraPreview = (CameraSourcePreview) findViewById(R.id.firePreview);
        this.graphicOverlay = findViewById(R.id.fireFaceOverlay);
        actionButton = findViewById(R.id.button);
        resultImage = findViewById(R.id.imageView);
        resultText = findViewById(R.id.text);
        typeText = findViewById(R.id.textType);
        guideText = findViewById(R.id.textGuide);
        // The activity opens on the camera screen.
        isReady = true;
        timeText = findViewById(R.id.textTime);
        // get application context
        appContext = getApplicationContext();
        // Default shared preferences hold the settings values. The run counter used for the rate
        // dialog lives in a separate package-named file.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // get preference setting values
        sensitivitySetting = preferences.getString("sensitivitySetting", "0");
        vibrationEnabled = preferences.getBoolean("enableVibration", true);
        flashEnabled = preferences.getBoolean("enableFlash", false);
        preferences.getBoolean("enableSound", false);
        clipboardEnabled = preferences.getBoolean("enableClipboard", true);
        guideEnabled = preferences.getBoolean("enableGuide", false);
        if (!guideEnabled)
        {
            guideText.setText("    ");
        }
        else
        {
            guideText.setText(getString(R.string.textGuide));
        }
        // start animation
        guideText.startAnimation(blinkAnimation);
        // BEEP
        try
        {
            // The pool allows at most 4 simultaneous streams on the music stream. Any failure is
            // swallowed, leaving soundPool possibly null, so onDestroy checks it before release.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
            soundId = soundPool.load(appContext, R.raw.beep, 1);
        }
        catch (Exception e) {}
        vibrateIcon = (ImageView) findViewById(R.id.imageView7);
        vibrateIcon.setZ(50); // bring image to front
        if (vibrationEnabled)
        {
            this.vibrateIcon.setImageResource(R.drawable.vibrate);
        }
        else
        {
            this.vibrateIcon.setImageResource(R.drawable.vibrate_off);
        }
        // Each of the three icons gets its own ToolbarActionListener, told apart by the index 0, 1
        // or 2.
        vibrateIcon.setOnClickListener(new ToolbarActionListener(this, 0));
        flashIcon = (ImageView) findViewById(R.id.imageView8);
        flashIcon.setZ(50); // bring image to front
        if (flashEnabled)
        {
            this.flashIcon.setImageResource(R.drawable.ic_flash_on_black_24dp);
        }
        else
        {
            this.flashIcon.setImageResource(R.drawable.ic_flash_off_black_24dp);
        }
        flashIcon.setOnClickListener(new ToolbarActionListener(this, 1));
        scanIcon = (ImageView) findViewById(R.id.imageView10);
        scanIcon.setZ(50); // bring image to front
        scanIcon.setOnClickListener(new ToolbarActionListener(this, 2));
        this.countText = (TextView) findViewById(R.id.tv10);
        this.countText.setZ(50); // bring image to front
        // Shifts the badge 10 px right and 10 px up from its laid-out position.
        this.countText.setX(this.countText.getX() + 10);
        this.countText.setY(this.countText.getY() - 10);
        // The camera starts at once only when arePermissionsGranted passes. Otherwise the missing
        // permissions are requested, and onRequestPermissionsResult tries again.
        if (arePermissionsGranted())
        {
            // Start process
            startCameraSource(barcodeTitle);
        }
        else
        {
            // requesting permissions
            ArrayList<String> permissionList = new ArrayList<>();
            // This loop collects every ungranted permission, including the ad-related ones that
            // arePermissionsGranted skips, so those can also be requested.
            String[] requestedPermissions = getRequestedPermissions();
            for (String permission : requestedPermissions)
            {
                if (ContextPermissions.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
                {
                    Log.i("MainActivity", "Permission granted: " + permission);
                }
                else
                {
                    Log.i("MainActivity", "Permission NOT granted: " + permission);
                    // Collect rejected permissions
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty())
            {
                // Include a permission request
                String[] permissions = permissionList.toArray(new String[0]);
                // An empty entry throws IllegalArgumentException. Below API 33, POST_NOTIFICATIONS
                // is dropped. Example on API 31: [CAMERA, POST_NOTIFICATIONS] marks index 1, so
                // only [CAMERA] is requested with code 1. If every entry is dropped, no request is
                // made.
                HashSet<Integer> ignoredPosition = new HashSet<>();
                for (int i = 0; i < permissions.length; i++)
                {
                    if (TextUtils.isEmpty(permissions[i]))
                    {
                        throw new IllegalArgumentException("Permission request for permissions "
                                + Arrays.toString(permissions) + " must not contain null or empty values");
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                            TextUtils.equals(permissions[i], Manifest.permission.POST_NOTIFICATIONS))
                    {
                        ignoredPosition.add(i);
                    }
                }
                int numIgnoredPermission = ignoredPosition.size();
                String[] filteredPermissions = permissions;
                if (numIgnoredPermission > 0)
                {
                    filteredPermissions = new String[permissions.length - numIgnoredPermission];
                }
                if (numIgnoredPermission > 0)
                {
                    if (numIgnoredPermission != permissions.length)
                    {
                        int k = 0;
                        for (int i = 0; i < permissions.length; i = i + 1)
                        {
                            if (!ignoredPosition.contains(i))
                            {
                                filteredPermissions[k] = permissions[i];
                                k = k + 1;
                            }
                        }
                        ActivityPermissions.requestPermissions(this, filteredPermissions, 1);
                    }
                }
                else
                {
                    ActivityPermissions.requestPermissions(this, permissions, 1);
                }
            }
        }

        // Sets the history-count badge for the first time. Zero hides it.
        scanCounter = new com.google.android.gms.internal.vision.HistoryDatabase(appContext, 22);
        int scanCount = scanCounter.count();
        if (scanCount == 0)
        {
            this.countText.setText("0");
            this.countText.setVisibility(View.GONE);
        }
        else
        {
            this.countText.setText(Integer.toString(scanCount));
            this.countText.setVisibility(View.VISIBLE);
        }

        Window window = this.getWindow(); // Get the current window
        View view = window.getDecorView();
        ViewRef keyboardController = new ViewRef(view);
        // API 30 and above wraps the window's own insets controller, while older versions use the
        // window-based implementation. setLightStatusBars(true) asks for dark status-bar icons.
        InsetsController windowsInsets = null;
        WindowInsetsController w;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            w = window.getInsetsController();
            InsetsControllerImpl30 w2 = new InsetsControllerImpl30(w, keyboardController);
            windowsInsets = w2;
            w2.window = window;
        }
        else
        {
            InsetsControllerImpl20 w3 = new InsetsControllerImpl20(window, keyboardController);
            windowsInsets = w3;
        }
        windowsInsets.setLightStatusBars(true);

        // Initialize the Mobile Ads SDK
        InitializationListener initializationListener = new InitializationListener();
        // Under the initializer lock there are three cases. If initialization is already running,
        // this listener is queued. If it has finished, its status is read and discarded. Otherwise
        // the initializer is marked as initializing, and the settings-lock block below creates the
        // client and starts it.
        MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
        initialization:
        {
            synchronized (initializer.lock)
            {
                if (initializer.initializing)
                {
                    initializer.listeners.add(initializationListener);
                    break initialization;
                }
                if (initializer.initialized)
                {
                    synchronized (initializer.settingLock)
                    {
                        Preconditions.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                                initializer.client != null);
                        try
                        {
                            MobileAdsInitializer.toInitializationStatus(initializer.client.getAdapterStatus());
                        }
                        catch (RemoteException e)
                        {
                            AdLog.error("Unable to get Initialization status.");
                        }
                    }
                    break initialization;
                }
                // Setting the flag inside the lock means a second caller only queues its listener
                // and does not start initialization twice.
                initializer.initializing = true;
                initializer.listeners.add(initializationListener);
            }
            synchronized (initializer.settingLock)
            {
                try
                {
                    initializer.ensureClient(this);
                    initializer.client.setInitializationCallback(new ce0(1, initializer));
                    initializer.client.setAdapterCreator(new dq());
                }
                catch (RemoteException e)
                {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                sj.a(this);
                startInitialization:
                {
                    // Two flag checks choose where startInitialization runs: a background executor
                    // task, a secondary executor task, or directly on this thread when neither
                    // check passes.
                    if ((Boolean) uk.a.q())
                    {
                        pj flag = sj.Vb;
                        if ((Boolean) AdsClient.instance.flags.get(flag))
                        {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.BACKGROUND.execute(new InitializationTask(initializer, 1));
                            break startInitialization;
                        }
                    }
                    if ((Boolean) uk.b.q())
                    {
                        pj flag = sj.Vb;
                        if ((Boolean) AdsClient.instance.flags.get(flag))
                        {
                            AdExecutors.SECONDARY.execute(new InitializationTask(initializer, 0));
                        }
                        else
                        {
                            AdLog.info("Initializing on calling thread");
                            initializer.startInitialization();
                        }
                    }
                    else
                    {
                        AdLog.info("Initializing on calling thread");
                        initializer.startInitialization();
                    }
                }
                new ContextBinding(this);
                new ContextBinding(this);
                new ContextBinding(this);
            }
        }

        // ADAPTIVE BANNER ADS
        adViewContainer = (FrameLayout) findViewById(R.id.adView_container);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adViewContainer.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(4);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the width from px to dp. Example: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // Get Adaptive ad size and load adaptive ad.
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null)
        {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        }
        else
        {
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1)
        {
            adSize = AdSize.INVALID;
        }
        else
        {
            // banner height may use at most 15% of the screen, between 50 and 90 dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Height depends on the width band. Example: width 411 takes the last branch,
            // 411/320*50 = 64.2, rounded to 64. A 780 dp screen gives a cap of min(90, 117) = 90,
            // so the height is 64. Width 300 gives 47, which is raised to 50.
            if (adWidth > 655)
            {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            }
            else if (adWidth > 632)
            {
                adHeight = 81;
            }
            else if (adWidth > 526)
            {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            }
            else if (adWidth > 432)
            {
                adHeight = 68;
            }
            else
            {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The 50 dp floor is applied last and wins over the cap. A 300 dp-high screen caps at
            // 45 but still gets 50.
            adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        // The adaptive flag is set even when the size is INVALID.
        adSize.adaptive = true;
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /** create options menu */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // create menu from XML
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // The camera helper and sound pool may never have been created, so each is released only
        // when present.
        super.onDestroy();
        if (cameraHelper != null)
        {
            cameraHelper.stop();
        }
        if (soundPool != null)
        {
            soundPool.release();
        }
    }

    @Override
    public final boolean onKeyDown(int keycode, KeyEvent event) {
        // Only the back key leaves a screen; other keys, such as volume, keep their default handling.
        if (keycode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keycode, event);
        }
        if (isReady) { // on camera screen: release the camera before the default handling
            if (cameraSource != null ) {
                try
                {
                    // Closing the detector may throw IOException, which is ignored so the preview
                    // and helper still stop.
                    cameraSource.detector.close();
                }
                catch (IOException ignored) {}
            }
            if (cameraPreview != null)
            {
                cameraPreview.stop();
            }
            if (cameraHelper != null)
            {
                cameraHelper.stop();
            }
            return super.onKeyDown(keycode, event);
        }
        // The run counter is saved with commit, which writes synchronously. Example: 11 becomes
        // 12, and 12 % 12 == 0 shows the dialog. 13 matches none of the rules. A stored
        // "blacklist" of true suppresses the dialog entirely.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        boolean blacklisted = prefs.getBoolean("blacklist", false);
        int runCount = prefs.getInt("runcount", 0);
        SharedPreferences.Editor editor = prefs.edit();
        ++runCount;
        editor.putInt("runcount", runCount).commit();
        if (!blacklisted && (runCount == 3 || runCount == 7 || runCount % 12 == 0)) {
            // When the dialog is shown, resumeCamera is not called here.
            new DialogOwner(this, (ActivityRefresher)
                    (new ActivityRefresher(this, 0)));
        } else {
            this.resumeCamera();
        }

        isReady = true;
        if (!guideEnabled)
        {
            guideText.setText("    ");
        }
        else
        {
            guideText.setText(getString(R.string.textGuide));
        }
        bottomNavigation.clearAnimation();
        bottomNavigation.setVisibility(View.GONE);
        vibrateIcon.setVisibility(View.VISIBLE);
        flashIcon.setVisibility(View.VISIBLE);
        scanIcon.setVisibility(View.VISIBLE);
        int scanCount = scanCounter.count();
        if (scanCount == 0)
        {
            countText.setText("0");
            countText.setVisibility(View.GONE);
        }
        else
        {
            countText.setText(Integer.toString(scanCount));
            countText.setVisibility(View.VISIBLE);
        }

        scanIcon.startAnimation(bounceAnimation);
        resultImage.setImageBitmap(null);
        typeText.setText("");
        typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        resultText.setText("");
        resultText.clearAnimation();
        timeText.setText("");
        actionButton.setBackgroundColor(Color.TRANSPARENT);
        // Resets the processor's last result and frame size and sets active back to true.
        cameraSource.detectionResult = null;
        cameraSource.frameWidth = 0;
        cameraSource.frameHeight = 0;
        cameraSource.active = true;
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menu_item)
    {
        // The help and rate items stop the preview first when the camera screen is showing. The
        // picture and settings items start activities whose results come back to onActivityResult
        // as codes 111 and 100.
        int item_id = menu_item.getItemId();
        if (item_id == R.id.menu_help)
        {
            if (isReady) // if on camera screen
            {
                // stop camera
                cameraPreview.stop();
            }
            // open help dialog
            new DispatchHolder(this, new CallbackAdapter(19, this));
            return true;
        }
        else if (item_id == R.id.menu_image)
        {
            // Pick a picture to scan
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(pickIntent, getString(R.string.select_picture)), 111);
            return true;
        }
        else if (item_id == R.id.menu_share)
        {
            // Exports the scan history as CSV using the application context.
            BaseHelper.exportHistoryCsv(appContext);
            return true;
        }
        else if (item_id == R.id.menu_rate)
        {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            int launch_count = prefs.getInt("runcount", 0);
            // The rate dialog needs a stored run count above 1, so back has returned to the camera
            // screen at least twice.
            if (launch_count > 1)
            {
                if (isReady) // if on camera screen
                {
                    // stop camera
                    cameraPreview.stop();
                }
                // open rate dialog
                new DialogOwner(this, (ActivityRefresher)
                        (new ActivityRefresher(this, 1)));
            }
            return true;
        }
        else if (item_id == R.id.menu_setting)
        {
            // Setting
            Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
            startActivityForResult(intent, 100);
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(menu_item);
        }
    }

    @Override
    public final void onPause()
    {
        // The preview stops on every pause. The bounce animation is cleared here and restarted by
        // onResume.
        super.onPause();
        cameraPreview.stop();
        if (scanIcon != null)
        {
            scanIcon.clearAnimation();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Log.i("MainActivity", "Permission granted!");
        // Permissions are checked again regardless of the request result. The camera starts only
        // when the check passes.
        if (arePermissionsGranted())
        {
            startCameraSource(barcodeTitle);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Log.d("MainActivity", "onResume");
        // Only the camera screen resumes the preview. resumeCamera does nothing until
        // startCameraSource has created cameraHelper.
        if (isReady)
        {
            resumeCamera();
        }

        if (scanIcon != null && isReady)
        {
            scanIcon.startAnimation(bounceAnimation);
        }

    }

    public final boolean arePermissionsGranted()
    {
        String[] permissions = getRequestedPermissions();
        for (String permission : permissions)
        {
            if (ContextPermissions.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
            {
                Log.i("MainActivity", "Permission granted: " + permission);
            }
            else
            {
                Log.i("MainActivity", "Permission NOT granted: " + permission);
                if (permission.equalsIgnoreCase("com.google.android.gms.permission.AD_ID")
                        || permission.equalsIgnoreCase("android.permission.ACCESS_ADSERVICES_AD_ID")
                        || permission.equalsIgnoreCase("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
                        || permission.equalsIgnoreCase("android.permission.ACCESS_ADSERVICES_TOPICS")
                        || permission.equalsIgnoreCase("com.google.android.finsky.permission.BIND_GET_INSTALL_REFERRER_SERVICE"))
                {
                    // Avoid needing to request ad permissions
                    continue;
                }
                return false;
            }
        }

        return true;
    }

    public final void startCameraSource(String title) // start camera source for current mode
    {
        if (cameraHelper == null)
        {
            cameraHelper = new CameraSource(this, graphicOverlay);
        }
        try
        {
            cameraSource = new FrameProcessor();
            cameraSource.setDetectorMode(sensitivitySetting);
            FrameProcessor processor = cameraSource;
            processor.resultListener = new BarcodeSink(21, this);
            CameraSource helper = cameraHelper;
            // swap in the new frame processor, releasing the previous one
            synchronized (helper.processorLock)
            {
                helper.graphicOverlay.clear();
                FrameProcessor previous = helper.frameProcessor;
                if (previous != null)
                {
                    try
                    {
                        previous.detector.close();
                    }
                    catch (IOException ignored) {}
                }
                helper.frameProcessor = processor;
                return;
            }
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "can not create camera source: " + title);
            return;
        }
    }

    public final String[] getRequestedPermissions()
    {
        try
        {
            PackageInfo packageInfo =
                    getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);

            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0)
            {
                return permissions;
            }
            else
            {
                return new String[0];
            }
        }
        catch (Exception e)
        {
            return new String[0];
        }
    }

    public final void resumeCamera()
    {
        if (cameraHelper != null)
        {
            try
            {
                if (cameraPreview == null)
                {
                    Log.d("MainActivity", "resume: Preview is null");
                }
                if (graphicOverlay == null)
                {
                    Log.d("MainActivity", "resume: graphOverlay is null");
                }
                CameraSourcePreview preview = cameraPreview;
                CameraSource helper = cameraHelper;
                preview.overlay = graphicOverlay;
                if (helper == null)
                {
                    preview.stop();
                }
                preview.cameraSource = helper;
                if (helper != null)
                {
                    preview.startRequested = true;
                    preview.startIfReady();
                    return;
                }
            }
            catch (IOException | RuntimeException e)
            {
                Log.e("MainActivity", "Unable to start camera source.", e);
                cameraHelper.stop();
                cameraHelper = null;
            }
        }
    }

}
