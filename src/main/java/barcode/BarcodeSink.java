/*
 * Presents a scan result on MainActivity when used with kind 21. showResult stops scanning and the
 * preview, then fills the result views. It inserts a row into the history table and keeps the new
 * HistoryRecord for the bottom navigation. It then refreshes the scan count, gives the vibration,
 * sound and clipboard feedback the settings ask for, and starts a BookLookupTask for types 3 and
 * 5. clip turns the code into the text stored in the clip column: JSON objects for the structured
 * types, newline-joined pairs for two types, and the raw value otherwise.
 */
package barcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import app.history2.BookLookupTask;
import app.history2.HistoryRecord;
import app.util.BaseHelper;

import com.google.android.gms.internal.vision.HistoryDatabase;
import com.selririx.qrcode.MainActivity;

import detection.DetectionResult;

import org.json.JSONException;
import org.json.JSONObject;

import webkit.Profile;

/**
 * Kind 20: the history adapter's presenter (host = HistoryActivity). Kind 21: MainActivity's scan
 * result listener (host = MainActivity). Kind 4: a WebView profile (host = its boundary object).
 */
public final class BarcodeSink implements Profile {
    public final Object host;

    /**
     * kind is not stored; each method casts host to the type it expects.
     */
    public BarcodeSink(int kind, Object host) {
        this.host = host;
    }

    /** Kind 21: shows a camera or picture scan result, stores it in the history and notifies. */
    public void showResult(DetectionResult code, Bitmap image) {
        MainActivity activity = (MainActivity) host;
        int type = code.valueType;
        // Falls back to rawValue when displayValue is null or empty; this text is shown, stored as
        // "search" and copied.
        String text = TextUtils.isEmpty(code.displayValue) ? code.rawValue : code.displayValue;
        long now = System.currentTimeMillis();
        // Scanning is switched off before the views change, so a later frame can't report a second
        // result over this one.
        activity.isReady = false;
        if (activity.cameraSource != null) {
            activity.cameraSource.active = false;
        }
        activity.cameraPreview.stop();
        activity.graphicOverlay.clear();
        activity.resultText.setText(text);
        activity.typeText.setText(BaseHelper.getTypeName(type, activity, true));
        activity.typeText.setCompoundDrawablesWithIntrinsicBounds(BaseHelper.getTypeIcon(type), 0, 0, 0);
        activity.timeText.setText(BaseHelper.formatFullDateTime(activity, now));
        activity.resultImage.setImageBitmap(image);
        activity.actionButton.setBackgroundColor(BaseHelper.getTypeColor(activity, type));
        // Blanks the guide text with spaces, not an empty string.
        activity.guideText.setText("    ");
        activity.scanIcon.clearAnimation();
        activity.vibrateIcon.setVisibility(View.GONE);
        activity.flashIcon.setVisibility(View.GONE);
        activity.scanIcon.setVisibility(View.GONE);
        activity.bottomNavigation.setVisibility(View.VISIBLE);
        activity.resultImage.startAnimation(activity.growAnimation);

        HistoryRecord record = new HistoryRecord();
        record.type = type;
        record.clip = clip(code);
        record.time = now;
        // The navigation listener acts on this record; recordId is not set here.
        activity.navigationListener.record = record;
        // "search" holds the shown text, which readRecord later reads as the note; star 0 means
        // unstarred.
        ContentValues values = new ContentValues();
        values.put("time", now);
        values.put("type", type);
        values.put("search", text);
        values.put("clip", record.clip);
        values.put("star", 0);
        HistoryDatabase db = activity.scanCounter;
        db.open();
        db.database.insert("record", null, values);
        db.close();
        activity.lastTimestamp = now;
        activity.pendingText = text;
        activity.lastScanned = text;
        // Called after close because count opens and closes the database itself.
        int count = db.count();
        activity.countText.setText(Integer.toString(count));
        // Hidden only when the table is empty, which the insert above normally prevents.
        activity.countText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        if (activity.vibrationEnabled) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, -1));
        }
        // Needs a loaded SoundPool and the enableSound preference, which defaults to off.
        if (activity.soundPool != null && activity.preferences.getBoolean("enableSound", false)) {
            activity.soundPool.play(activity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (activity.clipboardEnabled) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("contents", text));
        }
        // doInBackground casts its arguments to String[], so they are passed as one.
        if (type == 3) {
            // Mode 0 for type 3 and mode 1 for type 5; other types start no lookup.
            new BookLookupTask(activity, 0).execute((Object[]) new String[]{text});
        } else if (type == 5) {
            new BookLookupTask(activity, 1).execute((Object[]) new String[]{text});
        }
    }

    /** The value the type's action reads (see ResultActionClick); lists are joined with "; ". */
    private static String clip(DetectionResult c) {
        try {
            switch (c.valueType) {
                case 1:
                    // Contact addresses, phones and emails are flattened with join, so each key
                    // holds one string.
                    return new JSONObject().put("name", orEmpty(c.contactName)).put("title", orEmpty(c.contactTitle))
                            .put("organization", orEmpty(c.contactOrganization)).put("url", orEmpty(c.contactUrl))
                            .put("address", join(c.contactAddresses)).put("phone", join(c.contactPhones))
                            .put("email", join(c.contactEmails)).toString();
                case 2:
                    return new JSONObject().put("address", orEmpty(c.emailAddress)).put("subject", orEmpty(c.emailSubject))
                            .put("body", orEmpty(c.emailBody)).toString();
                case 4:
                    return orEmpty(c.phoneNumber);
                case 6:
                    return new JSONObject().put("phonenumber", orEmpty(c.phoneNumber)).put("message", orEmpty(c.smsMessage)).toString();
                case 9:
                    // SSID and password on two lines; a missing password leaves an empty second
                    // line.
                    return orEmpty(c.wifiSsid) + "\n" + orEmpty(c.wifiPassword);
                case 10:
                    // Concatenating the numbers prints them as Java renders doubles, latitude
                    // first.
                    return c.geoLat + "\n" + c.geoLng;
                case 11:
                    return new JSONObject().put("summary", orEmpty(c.eventSummary)).put("starttime", c.eventStart)
                            .put("endtime", c.eventEnd).put("description", orEmpty(c.eventDescription))
                            .put("location", orEmpty(c.eventLocation)).put("organizer", orEmpty(c.eventOrganizer)).toString();
                default:
                    return c.rawValue;
            }
        } catch (JSONException e) {
            // If building the JSON throws, the raw value is stored instead.
            return c.rawValue;
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so the empty string keeps every key
     * present.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String join(String[] values) {
        // A null array gives "", and {"a", "b"} gives "a; b".
        return values == null ? "" : TextUtils.join("; ", values);
    }
}
