/*
 * Runs one of several actions, chosen by kind, once it is posted to a thread or handler. The
 * general constructor takes any kind and target. The typed constructors fix the kind from their
 * argument types and keep only the object that run() casts. Kinds 0 to 7 cover these actions: a
 * toast after a product lookup, resetting a view's state, processing the upload queue, logging an
 * analytics event when the app goes to the background, setting up the upload service, resuming a
 * connection, disconnecting on sign-out, and delivering a connection status.
 */
package app.history2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import analytics.ActivityTimer;
import analytics.AnalyticsContext;
import analytics.Batcher;
import analytics.EventLogger;
import analytics.LocalStore;
import analytics.Logger;
import analytics.LongSetting;
import analytics.PendingBackgroundEvent;
import analytics.PreferenceStore;
import analytics.ServiceComponent;
import analytics.ServiceHost;
import analytics.ServiceMetadata;
import analytics.ServiceState;
import analytics.SessionTracker;
import analytics.Settings;
import analytics.UploadQueue;
import analytics.UploadScheduler;
import analytics.UploadService;

import api.ApiClient;

import common.Preconditions;

import com.selririx.qrcode.MainActivity;
import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.k4_2;

import connection.ClientConnection;
import connection.ConnectionListener;
import connection.ConnectionWorker;

import events.Listener;

import status.ConnectionStatus;

import view.StateController;

import webkit.support.CallbackAdapter;

public final class DeferredAction implements Runnable {
    // selects which of the actions below run() performs
    public final int kind;
    /**
     * The target's real type depends on kind and is cast in run(). A target of the wrong type
     * throws ClassCastException there.
     */
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 keeps the scheduler, whose service's queue run() processes.
     */
    public DeferredAction(UploadScheduler scheduler, boolean cell) {
        this.kind = 2;
        this.target = scheduler;
    }

    /**
     * Kind 4 keeps the service, whose upload components run() then creates.
     */
    public DeferredAction(UploadService service, Listener listener) {
        this.kind = 4;
        this.target = service;
    }

    public DeferredAction(ConnectionListener connectionCallbacks, AlertDialog.Builder builder) {
        this.kind = 8;
        this.target = builder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // BookLookupTask posts kind 0 through runOnUiThread, so the toast is made on the
                // UI thread.
                MainActivity activity = ((BookLookupTask) this.target).activity;
                Toast.makeText(activity.appContext, activity.getString(R.string.searchweb), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ((StateController) this.target).setState(0);
                return;
            case 2:
                ((UploadScheduler) this.target).service.processQueue();
                return;
            case 3:
                // Kind 3 records the move to the background: a debug log line, the stored
                // background flag, then an event.
                PendingBackgroundEvent event = (PendingBackgroundEvent) this.target;
                com.google.android.gms.internal.vision.HistoryDatabase holder = event.holder;
                long timestamp = event.timestamp;
                long elapsed = event.elapsed;
                SessionTracker tracker = (SessionTracker) holder.sessionTracker;
                // Each piece is checked before use: first the thread, then the logger, the store
                // and the event logger through the AnalyticsContext checks.
                tracker.checkThread();
                k4_2 timer = tracker.timer;
                AnalyticsContext analyticsContext = (AnalyticsContext) tracker.owner;
                Logger logger = analyticsContext.logger;
                AnalyticsContext.checkLogger(logger);
                logger.debug.log("Application going to the background");
                PreferenceStore store = analyticsContext.store;
                AnalyticsContext.checkStore(store);
                store.backgroundFlag.set(true);
                // The bundle stays empty. It is logged with origin "auto" under the name "_ab".
                Bundle bundle = new Bundle();
                // The timer is reset and given the elapsed time only when the config is not
                // enabled.
                if (!analyticsContext.config.isEnabled()) {
                    ((ActivityTimer) timer.v).reset();
                    timer.b(elapsed, false, false);
                }
                EventLogger eventLogger = analyticsContext.eventLogger;
                AnalyticsContext.checkEventLogger(eventLogger);
                // The event carries the pending event's own timestamp, not the current time.
                eventLogger.logEvent(timestamp, bundle, "auto", "_ab");
                return;
            case 4:
                // Kind 4 creates the upload components in a fixed order. Each one is assigned to
                // the service only after its initialize() call returns.
                UploadService service = (UploadService) this.target;
                service.getWorker().checkOnThread();
                service.state = new ServiceState(service);
                LocalStore localStore = new LocalStore(service);
                localStore.initialize();
                service.localStore = localStore;
                Settings settings = service.getSettings();
                ServiceHost host = service.host;
                // The host must be non-null before the settings take it, otherwise setup stops
                // here.
                Preconditions.checkNotNull(host);
                settings.host = host;
                ServiceMetadata metadata = new ServiceMetadata(service);
                metadata.initialize();
                service.metadata = metadata;
                Batcher batcher = new Batcher(service);
                batcher.initialize();
                service.batcher = batcher;
                ServiceComponent component = new ServiceComponent(service, 1);
                component.initialize();
                service.component = component;
                UploadQueue queue = new UploadQueue(service);
                queue.initialize();
                service.queue = queue;
                service.scheduler = new UploadScheduler(service);
                // A mismatch in component counts is only logged. Setup continues, and initialized
                // is still set to true.
                if (service.expectedComponents != service.initializedComponents) {
                    service.logger().error.log("Not all upload components initialized", service.expectedComponents, service.initializedComponents);
                }
                service.initialized = true;
                service.getWorker().checkOnThread();
                LocalStore localStore2 = service.localStore;
                UploadService.checkInitialized(localStore2);
                localStore2.prepare();
                LongSetting startTime = service.metadata.startTime;
                // A stored start time of 0 means none was recorded, so the first setup stores
                // System.currentTimeMillis(). Later runs keep the first value.
                if (startTime.get() == 0) {
                    service.getClock();
                    startTime.set(System.currentTimeMillis());
                }
                // The queue is processed last, after every component and the start time are in
                // place.
                service.processQueue();
                return;
            case 5:
                ((ClientConnection) this.target).resume();
                return;
            case 6:
                // Kind 6's target is an adapter around the connection. The message starts with the
                // client's class name, followed by " disconnecting because it was signed out.".
                ApiClient client = ((ClientConnection) ((CallbackAdapter) this.target).target).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ((ConnectionWorker) this.target).callbacks.deliver(new ConnectionStatus(4));
                return;
            default:
                // Any other kind throws NullPointerException, because throwing null does so.
                throw null;
        }
    }
}
