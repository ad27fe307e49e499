/*
 * Gathers unrelated static helpers and a set of abstract hooks in one base type. The largest group
 * decodes length-prefixed fields from a Parcel: readSize turns a field header into a byte count,
 * and each reader returns null for a zero-size field or else reads the value and jumps to the
 * field's declared end, while validateObjectHeader and ensureAtEnd bracket a whole object. The
 * task helpers build completed or executor-run tasks and block a worker thread until one finishes,
 * with getTaskResult turning the outcome into a value or an exception. Other helpers map numeric
 * content-type codes to colours, icons and names, format dates, share the history as a CSV file,
 * classify ad request data and enqueue work, and the abstract members are left for subclasses to
 * supply.
 */
package app.util;

import tasks.CallableRunnable;
import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskNotifier;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import adclient.AdClientSingletons;
import adclient.AdRequestParcel;
import adclient.RequestInfo;

import adutil.AdDebugState;
import adutil.AdLog;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import apiinternal.ConnectionListener;

import clientconfig.ClientSettings;

import common.Preconditions;

import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.ep0;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.firebase_ml.v2_2;
import com.google.android.gms.internal.vision.HistoryDatabase;

import components.ComponentLookup;

import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import coroutinesupport.ContextOps;

import futures.FutureResult;

import app.history2.HistoryRecord;

import inject.ValueProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlinjvm.ClassReference;
import kotlinjvm.Intrinsics;

import mathutil.NumberUtils;

import reflect.KotlinClass;

import resolvable.ListenerNode;
import resolvable.PendingFuture;
import resolvable.WaiterNode;

import safeparcel.ParcelParseException;

import webkit.support.CallbackAdapter;

import work.WorkLogger;
import work.WorkRequest;

import workimpl.WorkChain;
import workimpl.WorkManagerCore;

import workutil.EnqueueTask;

public abstract class BaseHelper implements ComponentLookup {
    /**
     * Reads a size-prefixed string field. The start position is taken after readSize, so it
     * already excludes any extended size int. A zero size returns null without moving the
     * position, and a non-zero size ends at start plus size, whatever readString consumed.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    /**
     * Classifies an ad request into five codes. The flag s wins first (2). Otherwise the two
     * request fields decide: neither set gives 1, both give 5, only requestInfo gives 3, and only
     * requestString gives 4.
     */
    public static int getAdRequestType(ep0 ep) {
        if (ep.s) {
            return 2;
        }
        AdRequestParcel request = ep.d;
        RequestInfo requestInfo = request.requestInfo;
        String requestString = request.requestString;
        if (requestInfo == null && requestString == null) {
            return 1;
        }
        if (requestInfo != null && requestString != null) {
            return 5;
        }
        if (requestInfo != null) {
            return 3;
        }
        return 4;
    }

    /**
     * Same zero-size and jump-to-end rule as readString, but it reads a whole string array.
     */
    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Returns a list of strings under the same size rule. A zero-size field returns null, not an
     * empty list.
     */
    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * Builds an array of Parcelables with the given creator. The position is then forced to the
     * field end, so a creator that reads too little or too much does not shift later fields.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Call after all fields of an object are read, with the end returned by validateObjectHeader.
     * Any mismatch, before or past the end, throws ParcelParseException.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * Writes every history record to a dated CSV file in app-private storage, then offers it
     * through a share chooser. Any exception is only printed and the method returns, so callers
     * get no sign of failure.
     */
    public static void exportHistoryCsv(Context context) {
        try {
            // The skeleton is reordered for the locale. Slashes are then replaced with dashes
            // because a slash would act as a path separator in the file name, so "03/15/2024"
            // would become "03-15-2024".
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM-dd-yyyy");
            String date = new SimpleDateFormat(bestDateTimePattern, Locale.getDefault())
                    .format(new Date(System.currentTimeMillis())).replace('/', '-');
            String fileName = context.getString(R.string.app_name) + "_" + date + ".csv";
            File file = new File(context.getFilesDir(), fileName);
            // createNewFile does nothing if today's file exists, and FileWriter then truncates it,
            // so a second export on the same day replaces the first.
            file.createNewFile();
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write("DATE,TIME,TYPE,CONTENT,STAR\n");
            ArrayList list = new HistoryDatabase(context, 22).all();
            // Walks the list from last to first, so rows come out in the reverse of the order that
            // all() returns.
            for (int i = list.size() - 1; i >= 0; i--) {
                writer.write(((HistoryRecord) list.get(i)).toCsvLine(context));
            }
            writer.close();
            // The authority is the package name plus ".fileprovider". It must match a provider the
            // app declares, or getUriForFile throws and the catch below swallows it.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/html");
            intent.putExtra("android.intent.extra.SUBJECT",
                    context.getString(R.string.app_name) + " - " + context.getString(R.string.export_csv));
            intent.putExtra("android.intent.extra.STREAM", uri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for
            // example an application context.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.export_csv)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return;
        }
    }

    /**
     * Returns a task that is already complete and successful with the given result, so await
     * returns at once without blocking.
     */
    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    /**
     * Codes 0 to 12 here line up with getTypeIcon and getTypeName. For example, type 8 gives the
     * url name, the language icon and sleep_blue. Several codes share a colour, and any other code
     * falls back to colorAccentLineFill.
     */
    public static int getTypeColor(Context context, int type) {
        if (type == 0) {
            return context.getResources().getColor(R.color.colorLightGrey);
        }
        if (type == 1) {
            return context.getResources().getColor(R.color.fitness_yellow);
        }
        if (type == 2) {
            return context.getResources().getColor(R.color.fitness_yellow);
        }
        if (type == 3) {
            return context.getResources().getColor(R.color.travel_orange);
        }
        if (type == 4) {
            return context.getResources().getColor(R.color.fitness_yellow);
        }
        if (type == 5) {
            return context.getResources().getColor(R.color.place_red);
        }
        if (type == 6) {
            return context.getResources().getColor(R.color.fitness_yellow);
        }
        if (type == 7) {
            return context.getResources().getColor(R.color.walk_green);
        }
        if (type == 8) {
            return context.getResources().getColor(R.color.sleep_blue);
        }
        if (type == 9) {
            return context.getResources().getColor(R.color.purple);
        }
        if (type == 10) {
            return context.getResources().getColor(R.color.sleep_blue);
        }
        if (type == 11) {
            return context.getResources().getColor(R.color.purple);
        }
        if (type == 12) {
            return context.getResources().getColor(R.color.walk_green);
        }
        return context.getResources().getColor(R.color.colorAccentLineFill);
    }

    /**
     * Code 0 and any code outside 1 to 12 both end at the help icon, because the chain is only
     * entered for non-zero codes.
     */
    public static int getTypeIcon(int type) {
        if (type != 0) {
            if (type == 1) {
                return R.drawable.ic_perm_contact_calendar_black_24dp;
            }
            if (type == 2) {
                return R.drawable.ic_email_black_24dp;
            }
            if (type == 3) {
                return R.drawable.ic_import_contacts_black_24dp;
            }
            if (type == 4) {
                return R.drawable.ic_phone_black_24dp;
            }
            if (type == 5) {
                return R.drawable.ic_shopping_basket_black_24dp;
            }
            if (type == 6) {
                return R.drawable.ic_sms_black_24dp;
            }
            if (type == 7) {
                return R.drawable.ic_description_black_24dp;
            }
            if (type == 8) {
                return R.drawable.ic_language_black_24dp;
            }
            if (type == 9) {
                return R.drawable.ic_wifi_black_24dp;
            }
            if (type == 10) {
                return R.drawable.ic_location_on_black_24dp;
            }
            if (type == 11) {
                return R.drawable.ic_event_black_24dp;
            }
            if (type == 12) {
                return R.drawable.ic_directions_car_black_24dp;
            }
        }
        return R.drawable.ic_help_black_24dp;
    }

    /**
     * Type 3 uses a fixed literal rather than a string resource, so it is not translated. Codes
     * outside 0 to 12 get no name. The upper-case option uses the default locale.
     */
    public static String getTypeName(int type, Context context, boolean upperCase) {
        String string;
        if (type == 0) {
            string = context.getString(R.string.unknown);
        } else if (type == 1) {
            string = context.getString(R.string.contact_info);
        } else if (type == 2) {
            string = context.getString(R.string.title_email);
        } else if (type == 3) {
            string = "ISBN";
        } else if (type == 4) {
            string = context.getString(R.string.phone);
        } else if (type == 5) {
            string = context.getString(R.string.product);
        } else if (type == 6) {
            string = context.getString(R.string.title_sms);
        } else if (type == 7) {
            string = context.getString(R.string.text);
        } else if (type == 8) {
            string = context.getString(R.string.url);
        } else if (type == 9) {
            string = context.getString(R.string.wifi);
        } else if (type == 10) {
            string = context.getString(R.string.geo);
        } else if (type == 11) {
            string = context.getString(R.string.calendar);
        } else if (type == 12) {
            string = context.getString(R.string.driver_license);
        } else {
            string = "";
        }
        return upperCase ? string.toUpperCase() : string;
    }

    /**
     * Maps a primitive Java class to its boxed class, so int becomes Integer and void becomes
     * Void. Reference classes are returned unchanged. The cast assumes the KotlinClass is a
     * ClassReference.
     */
    public static final Class getJavaObjectType(KotlinClass kotlinClass) {
        Intrinsics.checkNotNullParameter(kotlinClass, "<this>");
        Class c = ((ClassReference) kotlinClass).getJavaClass();
        if (c.isPrimitive()) {
            switch (c.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return c;
    }

    /**
     * Chooses a 24-hour or 12-hour clock from the user's setting and appends it to a
     * weekday-and-date skeleton. getBestDateTimePattern then reorders the fields for the locale.
     */
    public static String formatDayDateTime(Context context, long time) {
        String timePattern = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE, MM/dd, ".concat(timePattern));
        return new SimpleDateFormat(bestDateTimePattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Same approach as formatDayDateTime, but with a full month-day-year date and no weekday.
     */
    public static String formatFullDateTime(Context context, long time) {
        String timePattern = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM-dd-yyyy, ".concat(timePattern));
        return new SimpleDateFormat(bestDateTimePattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Timestamps from today show only the clock time. Any other day shows weekday and date with no
     * time.
     */
    public static String formatShortDateTime(Context context, long time) {
        if (DateUtils.isToday(time)) {
            String timePattern = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), timePattern);
            return new SimpleDateFormat(bestDateTimePattern, Locale.getDefault()).format(new Date(time));
        }
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE, MM/dd");
        return new SimpleDateFormat(bestDateTimePattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Only applies on Android 12 and later, when a real adjustment is set: Integer.MAX_VALUE marks
     * it undefined and 0 means no change. The new weight is clamped to 1..1000, so weight 400 with
     * adjustment 300 gives 700, and 900 with 300 gives 1000. A null return tells the caller to
     * keep the typeface it has.
     */
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, NumberUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic());
        }
        return null;
    }

    /**
     * A single element removes itself only when its key matches, leaving the empty context.
     * Otherwise the element is returned as it is.
     */
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Delegates to ContextOps.plus to combine this element with another context.
     */
    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextOps.plus(element, context);
    }

    /**
     * Booleans are stored as a 4-byte int, and any non-zero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Like readBoolean, the header must declare exactly 4 bytes, or ParcelParseException is thrown
     * before anything is read.
     */
    public static float readFloat(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Blocks the calling worker thread until the task completes, then returns its result or throws
     * as getTaskResult does. Calling it on the main or a handler thread fails the preconditions
     * first.
     */
    public static Object await(Task task) throws InterruptedException, ExecutionException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotHandlerThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        // A task that is already complete is resolved at once, which avoids registering listeners
        // that would never be needed.
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        // The adapter is registered as success listener, failure listener and queued notifier, all
        // on the background executor. drainQueue then dispatches queued notifiers, and the thread
        // waits on the adapter's latch until one of these callbacks releases it.
        CallbackAdapter callbackAdapter = new CallbackAdapter(1);
        TaskExecutor executor = TaskExecutors.background;
        task.addOnSuccessListener(executor, callbackAdapter);
        task.addOnFailureListener(executor, callbackAdapter);
        TaskNotifier taskNotifier = new TaskNotifier((Executor) executor, (TaskCallback) callbackAdapter);
        task.queue.enqueue(taskNotifier);
        task.drainQueue();
        ((CountDownLatch) callbackAdapter.target).await();
        return getTaskResult(task);
    }

    /**
     * Reads a strong binder under the same zero-size-is-null and jump-to-end rule as the other
     * object readers.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    /**
     * Works like await, but the wait is fixed at 30000 milliseconds, that is 30 seconds. If the
     * latch is not released in that time, TimeoutException is thrown and the task keeps running.
     */
    public static Object awaitWithTimeout(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotHandlerThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(unit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(1);
        TaskExecutor executor = TaskExecutors.background;
        task.addOnSuccessListener(executor, callbackAdapter);
        task.addOnFailureListener(executor, callbackAdapter);
        TaskNotifier taskNotifier = new TaskNotifier((Executor) executor, (TaskCallback) callbackAdapter);
        task.queue.enqueue(taskNotifier);
        task.drainQueue();
        if (!((CountDownLatch) callbackAdapter.target).await(30000L, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getTaskResult(task);
    }

    /**
     * The header must declare exactly 4 bytes for an int.
     */
    public static int readInt(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * A long field must declare exactly 8 bytes, or the read fails before consuming anything.
     */
    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The size sits in the upper 16 bits of the header; if they are all set, it follows as a separate int.
    public static int readSize(Parcel parcel, int header) {
        // The test checks whether the upper 16 bits are all ones, since 0xFFFF0000 is -65536.
        // Otherwise the char cast gives the upper half as 0..65535, so header 0x00080003 means 8
        // bytes. A header like 0xFFFF0003 instead consumes the next int as the size.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Returns the task before the callable runs. The task is handed to a CallableRunnable on the
     * given executor, which is what completes it. A null executor fails the precondition.
     */
    public static Task callOnExecutor(Callable callable, Executor executor) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Task task = new Task();
        executor.execute(new CallableRunnable(task, callable, 6, false));
        return task;
    }

    /**
     * Skips an unknown or unwanted field by moving past its declared size. Any extended size int
     * is consumed by readSize first.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    // Reads the object header and returns the position where the object ends.
    public static int validateObjectHeader(Parcel parcel) {
        // readSize runs before the marker check, so a header with an all-ones size half still
        // consumes the extended size int before a bad marker is reported.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared with the expected object-header marker, and the upper
        // half holds the size.
        if ((char) header != '\u4f45') {
            throw new ParcelParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))),
                    parcel);
        }
        int end = size + dataPosition;
        // end < dataPosition catches int overflow from a huge extended size, and the second test
        // rejects objects that run past the parcel's data. For example, start 100 with size 40
        // gives end 140, which must not exceed dataSize().
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParcelParseException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
        }
        return end;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Expects a completed task. Success returns the result, and a cancelled task gives
     * CancellationException. Any other outcome wraps the task's exception in ExecutionException.
     */
    public static Object getTaskResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Rejects negative values with an IllegalArgumentException that has no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Runs only when the tk.a flag is true. If reading the developer-options setting throws, a
     * warning is logged and nothing is updated. An update is started only when developer options
     * are on and debug logging is not already enabled.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.lock;
        if ((Boolean) tk.a.q()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.logWarning("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean loggingEnabled;
                // The enabled flag is read under AdDebugState.lock so this read is consistent with
                // writers that hold the same lock.
                synchronized (AdDebugState.lock) {
                    loggingEnabled = AdDebugState.enabled;
                }
                if (!loggingEnabled) {
                    // The future from xv.m() is passed to hw.n with a label naming this update.
                    FutureResult result = new xv(context).m();
                    AdLog.logInfo("Updating ad debug logging enablement.");
                    hw.n(result, "AdDebugLogUpdater.updateEnablement");
                    return;
                }
            }
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Like checkFieldSize, but takes a size that was already read, and it reports the size in
     * decimal and hex, so 12 appears as "got 12 (0xc)".
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hexSize = Integer.toHexString(size);
            String message = "Expected size " + expected + " got " + size + " (0x"
                    + hexSize + ")";
            throw new ParcelParseException(message, parcel);
        }
    }

    /**
     * Reads a Bundle under the same rule: null for a zero-size field, then a jump to the declared
     * end.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Turns a query_info_type value into a short label. Empty or null gives "unspecified", and
     * "requester_type_N" for N from 0 to 8 gives the digit N. Any other value is returned
     * unchanged.
     */
    public static String getRequesterTypeLabel(String queryInfoType) {
        if (TextUtils.isEmpty(queryInfoType)) {
            return "unspecified";
        }
        switch (queryInfoType) {
            case "requester_type_0":
                queryInfoType = "0";
                break;
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            case "requester_type_7":
                return "7";
            case "requester_type_8":
                return "8";
            default:
                break;
        }
        return queryInfoType;
    }

    /**
     * A zero-size field returns null rather than an empty array.
     */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    /**
     * Reads the declared size from the header and requires it to equal the fixed width of the
     * primitive about to be read. This guards every fixed-size reader above.
     */
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hexSize = Integer.toHexString(size);
            String message = "Expected size " + expected + " got " + size + " (0x"
                    + hexSize + ")";
            throw new ParcelParseException(message, parcel);
        }
    }

    /**
     * The payload is a count int followed by that many byte arrays. Afterwards the position is set
     * to the field end, not to wherever the last array stopped.
     */
    public static byte[][] readByteArrayArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        byte[][] arrays = new byte[count][];
        for (int i = 0; i < count; i++) {
            arrays[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(dataPosition + size);
        return arrays;
    }

    /**
     * Returns "unspecified" only when the request or its extras are null. With extras present but
     * no query_info_type key, Bundle.getString returns null.
     */
    public static String getQueryInfoType(AdRequestParcel request) {
        if (request != null) {
            BaseBundle extras = request.networkExtras;
            if (extras != null) {
                return extras.getString("query_info_type");
            }
        }
        return "unspecified";
    }

    /**
     * Reads an int array under the same zero-size and end-jump rule as the other readers.
     */
    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Reads query_info_type from the nested adapter bundle when one is present, otherwise from the
     * bundle itself. "requester_type_0" maps to 1, and types 1 to 8 map to N+2, so
     * "requester_type_3" gives 5. Empty, missing or unknown values give 2.
     */
    public static int getRequesterTypeCode(Bundle bundle) {
        Bundle adapterBundle = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        String string = (adapterBundle != null ? adapterBundle : bundle).getString("query_info_type");
        if (!TextUtils.isEmpty(string)) {
            switch (string) {
                case "requester_type_0":
                    return 1;
                case "requester_type_1":
                    return 3;
                case "requester_type_2":
                    return 4;
                case "requester_type_3":
                    return 5;
                case "requester_type_4":
                    return 6;
                case "requester_type_5":
                    return 7;
                case "requester_type_6":
                    return 8;
                case "requester_type_7":
                    return 9;
                case "requester_type_8":
                    return 10;
                default:
                    break;
            }
        }
        return 2;
    }

    /**
     * The creator reads straight from the parcel at the field start, and the position is then
     * corrected to the declared end.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    /**
     * Returns at once unless the n7 flag is enabled in the singleton's flags. Otherwise it posts
     * the event and its pairs to gw.a, so the work runs asynchronously.
     */
    public static void logAdEvent(bd0 bd, String action, Pair... pairs) {
        pj n7 = sj.n7;
        if (!(Boolean) AdClientSingletons.instance.flags.a(n7)) {
            return;
        }
        gw.a.execute(new v2_2(bd, action, pairs, 11));
    }

    /**
     * Casts this to WorkManagerCore, so calling it on any other subclass throws
     * ClassCastException. A new chain is enqueued by an EnqueueTask on the background executor. A
     * chain already marked enqueued only logs its work ids.
     */
    public void enqueue(WorkRequest workRequest) {
        List list = Collections.singletonList(workRequest);
        WorkManagerCore workManager = (WorkManagerCore) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkChain workChain = new WorkChain(workManager, list);
        if (!workChain.enqueued) {
            EnqueueTask enqueueTask = new EnqueueTask(workChain);
            workManager.taskExecutor.executeInBackground(enqueueTask);
        } else {
            WorkLogger.get()
                    .log(WorkChain.TAG,
                    "Already enqueued work ids (" + TextUtils.join(", ", workChain.ids) + ")");
        }
    }

    /**
     * Returns null when no provider is registered for the class. Otherwise it returns whatever
     * that provider yields.
     */
    @Override
    public Object get(Class c) {
        ValueProvider provider = getProvider(c);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * Unlike get, there is no null check, so setOfProvider must return a provider for every class
     * passed here.
     */
    @Override
    public Set setOf(Class c) {
        return (Set) setOfProvider(c).get();
    }

    /**
     * Casts both callback objects to ConnectionListener before delegating. Arguments that do not
     * implement it throw ClassCastException.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return createClient(context, looper, clientSettings, options, (ConnectionListener) connectionCallbacks,
                (ConnectionListener) connectionFailedListener);
    }

    /**
     * The default refuses to build a client, so subclasses that are used through buildClient must
     * override this.
     */
    public ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionListener connectionListener, ConnectionListener failureListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * From here on the members are abstract hooks that subclasses fill in. The offset, edge and
     * range methods deal with view positions inside a CoordinatorLayout.
     */
    public abstract int getPrimaryOffset();

    public abstract int getSecondaryOffset();

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getRangeSize();

    /**
     * The velocity and distance predicates let a subclass decide swipe direction and dismissal
     * without this class knowing the axis.
     */
    public abstract boolean isMovingInward(float velocity);

    public abstract boolean isNearEdge(View view);

    public abstract boolean isSignificantMove(float distance, float velocity);

    public abstract View getViewAt(int index);

    public abstract boolean isActive();

    /**
     * The waiter hooks link WaiterNode entries and attach a thread to them for a PendingFuture.
     */
    public abstract void setNextWaiter(WaiterNode waiter, WaiterNode next);

    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract int getMargin(ViewGroup.MarginLayoutParams layoutParams);

    public abstract void setEnabledState(boolean enabled);

    public abstract float getFraction(int position);

    public abstract void setVisibleState(boolean visible);

    public abstract boolean shouldDismiss(View view, float velocity);

    /**
     * Each compare-and-set hook takes a PendingFuture with the expected and replacement values for
     * one of its fields, and returns a boolean that the subclass decides.
     */
    public abstract boolean compareAndSetListeners(PendingFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(PendingFuture future, Object expect, Object update);

    /**
     * Takes start and end values for the margin layout params, and how they are applied is left to
     * the subclass.
     */
    public abstract void updateMargins(ViewGroup.MarginLayoutParams layoutParams, int start, int end);

    public abstract boolean compareAndSetWaiters(PendingFuture future, WaiterNode expect, WaiterNode update);
}
