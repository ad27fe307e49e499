/*
 * Serves as the one callback object for many unrelated interfaces, including task listeners, a
 * WebView message listener, profile installation, view-model creation, toolbar menus,
 * nested-scroll flinging, measurement sessions and ad signal collection. Each method casts target
 * to the type its caller supplied, so a mismatched target throws ClassCastException.
 * CallbackAdapter(int) creates a one-count CountDownLatch, which onSuccess, onCanceled or a type-1
 * onFailure releases, or, for type 16, an access-ordered LinkedHashMap. The session methods share
 * a SessionTracker target: checkForeground and recordActivity raise the newSession flag, and
 * startSession clears it after logging the session events.
 */
package webkit.support;

import adframe.AdFrame;

import adscore.AdsRuntime;

import adsutil.AdLog;
import adsutil.Hashes;
import adsutil.JsonSupport;
import adsutil.JsonWritable;

import android.app.ActivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.u_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.scanner.FrameProcessor;
import app.util.BaseHelper;

import boundary.ProxyCaster;

import callbacks.ReadyCallback;

import checks.Nulls;

import com.selririx.qrcode.MainActivity;
import com.google.android.gms.internal.ads.ls0;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.t7_2;

import ads.client.AdsConfig;

import factory.PeerFactory;


import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import measurement.EventLogger;
import measurement.Flags;
import measurement.Logger;
import measurement.MeasurementCore;
import measurement.Prefs;
import measurement.SessionTracker;

import menu.MenuCallback;
import menu.MenuModel;

import nodes.Node;
import nodes.OffsetNode;
import nodes.OffsetSource;
import nodes.TerminalNode;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import os.CancelCallback;

import profile.InstallCallback;

import scroll.FlingTarget;

import signals.SignalCollector;
import signals.SignalWebView;

import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import viewmodel.Extras;
import viewmodel.Initializer;

import webkit.WebMessageData;

import widget.MenuPresenter;
import widget.ToolbarCallback;

/**
 * Multi-purpose callback: {@code type} selects the behaviour where it matters and
 * {@code target} holds the object the callback acts on.
 */
public class CallbackAdapter
        implements
                WebMessageListenerBoundaryInterface,
                SuccessListener,
                FailureListener,
                CanceledListener,
                CancelCallback,
                ToolbarCallback,
                ViewModelProvider.Factory,
                pz,
                JsonWritable,
                MenuCallback,
                r61,
                FlingTarget,
                InstallCallback,
                ReadyCallback {
    /**
     * Each method casts this object to its own expected type. It is set by a constructor or
     * assigned after construction, as onPostMessage does for port adapters.
     */
    public Object target;
    /**
     * Among the methods, only onFailure reads this value. CallbackAdapter(int) also uses it to
     * choose which target to create.
     */
    public final int type;

    /**
     * Sets only the type. Target stays null until the caller assigns it, as onPostMessage does
     * right after construction.
     */
    public CallbackAdapter(int i, boolean flag) {
        this.type = i;
    }

    public CallbackAdapter(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public void A(String first, int code, String second, boolean flag) {
        // All four arguments are ignored, and the call on the ad view is skipped when the AdFrame
        // has none.
        uy adView = ((AdFrame) this.target).adView;
        if (adView != null) {
            adView.w0();
        }
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object sharedState = JsonSupport.instance;
        // Writes a "params" object for the byte[] target: either the body inline as Base64 or,
        // when large, only an MD5 digest, followed by the raw byte count.
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        String encodeToString = Base64.encodeToString(body, 0);
        int length = body.length;
        // The threshold uses the raw byte length, not the Base64 length. A 9,999-byte body goes
        // inline as about 13,332 Base64 characters, while a body of 10,000 bytes or more is
        // replaced by the digest.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            // The digest is taken over the Base64 text, not the raw bytes. A null result leaves
            // out the bodydigest field, but bodylength is still written.
            String digest = Hashes.digest(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // Always the raw byte count, so a reader can see the size even when only the digest was
        // written.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Releases the latch that CallbackAdapter(int) created with a count of one, so a single
     * cancellation frees every thread waiting on it.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onReady() {
        // The camera is resumed only when the activity has flagged itself ready; otherwise the
        // call does nothing.
        MainActivity mainActivity = (MainActivity) this.target;
        if (mainActivity.isReady) {
            mainActivity.resumeCamera();
        }
    }

    /**
     * Releases the same one-count latch. Whichever arrives first, success, cancellation or a
     * type-1 failure, lets the waiters continue.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public ViewModel create(Class cls, Extras extras) {
        Initializer[] initializers = (Initializer[]) this.target;
        j0_2 model = null;
        // Every initializer is compared by equals on its modelClass, so a subclass of a registered
        // class does not match. With no match, the method throws IllegalArgumentException naming
        // the class.
        for (Initializer initializer : initializers) {
            if (initializer.modelClass.equals(cls)) {
                model = new j0_2();
            }
        }
        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return model;
    }

    @Override
    public void onDiagnostic() {
        // Only logs; unlike onResult, no result code is passed to the receiver.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public String[] getSupportedFeatures() {
        // Tells the WebView that this listener accepts array-buffer payloads as well as messages,
        // which is why onPostMessage reads payload type 1 as an array buffer.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onResult(int i, Object obj) {
        String str;
        // Maps the install result code to a name for logging. Code 9 and any code outside 1 to 11
        // log an empty string; for example, 2 logs RESULT_ALREADY_INSTALLED at debug level.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with obj cast to Throwable, so for these codes obj
        // must be a Throwable or null; every other code ignores obj. After either branch, the raw
        // code, not the name, becomes the receiver's result code.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public boolean startFling(float velocity) {
        // A zero velocity starts nothing and returns false, leaving any running fling alone.
        if (velocity == 0.0f) {
            return false;
        }
        // Any running fling is aborted first through stopFling. The velocity is then truncated
        // toward zero, so -850.9 becomes -850.
        stopFling();
        ((NestedScrollView) this.target).fling((int) velocity);
        return true;
    }

    /**
     * Type 1 releases its latch. Every other type clears the busy flag of its FrameProcessor.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            case 1:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                {
                    FrameProcessor state = (FrameProcessor) this.target;
                    state.busy.set(false);
                    state.getClass();
                    return;
                }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        // Returns false, so the selection is reported as not handled here.
        return false;
    }

    public Node wrap(Node node) {
        // Terminal nodes are returned unchanged. Any other node is wrapped with the negated offset
        // of the OffsetSource target, so an offset of 12 yields OffsetNode(-12, node).
        if (node instanceof TerminalNode) {
            return node;
        }
        return new OffsetNode(-((OffsetSource) this.target).offset(), node);
    }

    public void dispatch() {
        ((u_2) this.target).w.K();
    }

    public void checkForeground() {
        SessionTracker tracker = (SessionTracker) this.target;
        // Must run on the worker thread, which checkOnWorker verifies before any prefs are read.
        tracker.checkOnWorker();
        MeasurementCore core = (MeasurementCore) tracker.core;
        Prefs prefs = core.prefs;
        MeasurementCore.ensurePrefs(prefs);
        core.clock.getClass();
        // A session is started here only when the prefs say one is due at the current wall-clock
        // time and the process is in the foreground. When a session is due but the app is not in
        // the foreground, newSession stays raised, and the next recordActivity call starts the
        // session.
        if (prefs.shouldStartSession(System.currentTimeMillis())) {
            Prefs currentPrefs = core.prefs;
            MeasurementCore.ensurePrefs(currentPrefs);
            currentPrefs.newSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // getMyMemoryState fills info for this process. Only IMPORTANCE_FOREGROUND counts, so
            // a visible but unfocused app is left to recordActivity.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Logger logger = core.logger;
                MeasurementCore.ensureLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                core.clock.getClass();
                // Passing false marks a foreground session, so startSession adds no _aib
                // parameter.
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onCancel() {
        ((s0_2) this.target).a();
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean flag, InvocationHandler replyProxyHandler) {
        WebMessageData message;
        WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface) ProxyCaster.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = boundaryMessage.getPorts();
        CallbackAdapter[] callbackAdapters = new CallbackAdapter[ports.length];
        // Each transferred port is wrapped in a type-4 adapter, whose target is set to the port
        // boundary right after construction.
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            CallbackAdapter callbackAdapter = new CallbackAdapter(4, false);
            WebMessagePortBoundaryInterface webMessagePortBoundaryInterface = (WebMessagePortBoundaryInterface) ProxyCaster.castTo(WebMessagePortBoundaryInterface.class, portHandler);
            callbackAdapter.target = webMessagePortBoundaryInterface;
            callbackAdapters[i] = callbackAdapter;
        }
        // With the payload feature, type 0 yields a string message, type 1 an array-buffer
        // message, and any other type a null message that the method then ignores. Without the
        // feature, the string from getData is used.
        if (ApiGuard.messagePayloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ProxyCaster.castTo(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type != 1) {
                message = null;
            } else {
                message = new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            message = new WebMessageData(boundaryMessage.getData());
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) ProxyCaster.castTo(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            ReplyProxyHolder peer = (ReplyProxyHolder) replyProxy.getOrCreatePeer(new PeerFactory(2, replyProxy));
            qs0 sessionService = (qs0) ((po0) this.target).u;
            // Only string messages are handled; any other data type falls through to the
            // IllegalStateException below.
            if (message.dataType == 0) {
                String str = message.text;
                try {
                    // The text must be JSON with a string "method" and a "data" object carrying
                    // "adSessionId", e.g. {"method":"finishSession","data":{"adSessionId":"s1"}}.
                    // Malformed text or a missing key raises a JSONException, which is passed to
                    // r30.k and the message dropped.
                    JSONObject jSONObject = new JSONObject(str);
                    String string = jSONObject.getString("method");
                    String sessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                    // Methods other than startSession and finishSession are ignored.
                    if (string.equals("startSession")) {
                        sessionService.a(sessionId);
                        return;
                    }
                    if (string.equals("finishSession")) {
                        HashMap hashMap = sessionService.d;
                        // An unknown id returns quietly. A found session is removed after its
                        // call, so repeating finishSession for the same id also returns quietly.
                        ls0 session = (ls0) hashMap.get(sessionId);
                        if (session != null) {
                            session.c();
                            hashMap.remove(sessionId);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    r30.k("Error parsing JS message in JavaScriptSessionService.", e);
                    return;
                }
            }
            throw new IllegalStateException("Wrong data accessor type detected. " + (message.dataType != 0 ? message.dataType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String");
        }
    }

    @Override
    public float getScrollFactor() {
        // Returns the view's vertical scroll factor with its sign flipped, so 64.0 becomes -64.0.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void q(Object obj) {
        SignalWebView signalWebView = (SignalWebView) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        // The sgs event and the initialized flag are set only when flag sj.ya is on. sgi_rn
        // reports the current attempt count, which z raises on each retry check.
        if (((Boolean) AdsConfig.instance.flags.get(sj.ya)).booleanValue()) {
            SignalCollector collector = (SignalCollector) this.target;
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("se", "query_g");
            pairArr[1] = new Pair("ad_format", "BANNER");
            pairArr[2] = new Pair("rtype", Integer.toString(6));
            pairArr[3] = new Pair("scar", "true");
            pairArr[4] = new Pair("sgi_rn", Integer.toString(collector.attempts.get()));
            BaseHelper.logAdEvent(collector.reporter, "sgs", pairArr);
            // Once this flag is set, a later failure reported to z no longer retries.
            collector.initialized.set(true);
        }
    }

    /**
     * startFling calls this before each new fling, so two flings never overlap.
     */
    @Override
    public void stopFling() {
        ((NestedScrollView) this.target).mScroller.abortAnimation();
    }

    public void recordActivity(boolean isBackground, long timestamp) {
        SessionTracker tracker = (SessionTracker) this.target;
        // Requires the worker thread and an initialized tracker, both checked before any prefs are
        // read.
        tracker.checkOnWorker();
        tracker.checkInitialized();
        MeasurementCore core = (MeasurementCore) tracker.core;
        MeasurementCore.ensurePrefs(core.prefs);
        // When a session is due at this timestamp, newSession is raised. The store's onNewSession
        // runs only when Flags.resetOnSession is enabled.
        if (core.prefs.shouldStartSession(timestamp)) {
            MeasurementCore.ensurePrefs(core.prefs);
            core.prefs.newSession.set(true);
            t7_2.b();
            if (core.config.isEnabled(null, Flags.resetOnSession)) {
                core.getStore().onNewSession();
            }
        }
        MeasurementCore.ensurePrefs(core.prefs);
        // The activity time is stored whether or not a session is due. A newSession flag left
        // raised by checkForeground is also honoured below.
        core.prefs.sessionTimestamp.set(timestamp);
        MeasurementCore.ensurePrefs(core.prefs);
        if (core.prefs.newSession.get()) {
            // When the core is active, startSession clears newSession, so later activity in the
            // same session starts nothing. When the core is inactive, the flag stays raised and
            // the next call tries again.
            startSession(isBackground, timestamp);
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        boolean showing;
        Toolbar toolbar = (Toolbar) this.target;
        MenuPresenter presenter = toolbar.mMenuView.mPresenter;
        // While the menu presenter is showing, the change is ignored; otherwise every menu
        // provider is notified.
        if (presenter != null && presenter.isShowing()) {
            showing = true;
        } else {
            showing = false;
        }
        if (showing) {
            return;
        }
        // Iterating the CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // during the loop cause no ConcurrentModificationException.
        for (a0_2 listener : (CopyOnWriteArrayList<a0_2>) toolbar.mMenuHostHelper.mMenuProviders) {
            listener.a.s();
        }
    }

    public void startSession(boolean isBackground, long timestamp) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        MeasurementCore core = (MeasurementCore) tracker.core;
        // Does nothing when the core is inactive, which leaves newSession raised for a later
        // attempt.
        if (core.isActive()) {
            MeasurementCore.ensurePrefs(core.prefs);
            core.prefs.sessionTimestamp.set(timestamp);
            core.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementCore.ensureLogger(core.logger);
            core.logger.verbose.logValue(elapsedRealtime, "Session started, time");
            // The session id is the timestamp in whole seconds, so 5,250 ms gives _sid 5. It is
            // set as an auto-origin property and also sent with the _s event.
            Long valueOf = Long.valueOf(timestamp / 1000);
            EventLogger events = core.events;
            MeasurementCore.ensureEvents(events);
            events.setProperty(timestamp, valueOf, "auto", "_sid");
            MeasurementCore.ensurePrefs(core.prefs);
            // Cleared here, so that recordActivity does not start a second session for later
            // activity.
            core.prefs.newSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", valueOf.longValue());
            // _aib=1 is added only when Flags.foregroundSessionParam is on and the caller marked
            // the session as background. checkForeground always passes false.
            if (core.config.isEnabled(null, Flags.foregroundSessionParam) && isBackground) {
                bundle.putLong("_aib", 1L);
            }
            MeasurementCore.ensureEvents(core.events);
            core.events.logEvent(timestamp, bundle, "auto", "_s");
            ((q6_2) p6_2.u.t.a()).getClass();
            // The _ssr event carrying _ffr is logged only when Flags.sessionReferrer is on and the
            // stored referrer is neither null nor empty.
            if (core.config.isEnabled(null, Flags.sessionReferrer)) {
                MeasurementCore.ensurePrefs(core.prefs);
                String referrer = core.prefs.referrer.get();
                if (!TextUtils.isEmpty(referrer)) {
                    Bundle referrerBundle = new Bundle();
                    referrerBundle.putString("_ffr", referrer);
                    MeasurementCore.ensureEvents(core.events);
                    core.events.logEvent(timestamp, referrerBundle, "auto", "_ssr");
                }
            }
        }
    }

    @Override
    public void z(Throwable th) {
        AdsRuntime.instance.errors.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        // Every failure is reported and logged as an sgf event, with the throwable's message as
        // sgf_reason, before the retry decision.
        SignalCollector collector = (SignalCollector) this.target;
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("sgf_reason", th.getMessage());
        pairArr[1] = new Pair("se", "query_g");
        pairArr[2] = new Pair("ad_format", "BANNER");
        pairArr[3] = new Pair("rtype", Integer.toString(6));
        pairArr[4] = new Pair("scar", "true");
        pairArr[5] = new Pair("sgi_rn", Integer.toString(collector.attempts.get()));
        BaseHelper.logAdEvent(collector.reporter, "sgf", pairArr);
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", th);
        // A retry needs flag sj.ya on, initialization not yet marked, and the attempt counter
        // below the integer in flag sj.za. getAndIncrement compares the old value and runs only
        // after the first two checks pass. With a limit of 2, failures see 0 and 1 and retry, then
        // 2 and stop.
        if (((Boolean) AdsConfig.instance.flags.get(sj.ya)).booleanValue() && !collector.initialized.get() && collector.attempts.getAndIncrement() < ((Integer) AdsConfig.instance.flags.get(sj.za)).intValue()) {
            collector.retryInit();
        }
    }

    public CallbackAdapter(Initializer[] initializers) {
        // Fixes type 7 and stores the array that create scans.
        this.type = 7;
        Nulls.checkParameter(initializers, "initializers");
        this.target = initializers;
    }

    public CallbackAdapter(int i) {
        this.type = i;
        // Type 16 gets an empty LinkedHashMap in access order, so iteration runs from the least to
        // the most recently accessed entry. Every other type gets a latch with a count of one,
        // which a single countDown opens.
        switch (i) {
            case 16:
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }
}
