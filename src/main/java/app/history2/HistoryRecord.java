package app.history2;

import android.content.Context;
import android.text.format.DateFormat;

import app.util.BaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HistoryRecord {
    public int type;
    public String note;
    public String clip;
    public Boolean starred;
    public long time;
    public long recordId;

    /**
     * Builds one CSV line with date, time, category label, note and starred, ending in a newline.
     * time is in epoch milliseconds.
     */
    public final String toCsvLine(final Context context) {

        // A numeric date with month, day and four-digit year, ordered as the locale prefers.
        final String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM-dd-yyyy");
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(bestDateTimePattern, Locale.getDefault());
        String dateString = simpleDateFormat.format(new Date(this.time));
        dateString = dateString.replace(',', '-');

        final boolean is24HourFormat = DateFormat.is24HourFormat(context);
        // Follows the device's 12- or 24-hour setting. The best-pattern call then adapts that
        // pattern to the locale.
        final String is24HourFormatString = is24HourFormat ? "H:mm" : "h:mm a";
        final String bestDateTimePattern2 = DateFormat.getBestDateTimePattern(Locale.getDefault(), is24HourFormatString);
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(bestDateTimePattern2, Locale.getDefault());
        String timeString = simpleDateFormat2.format(new Date(this.time));
        timeString = timeString.replace(',', ' ');

        // starred is written as true or false, or as null when unset. A note holding a comma, a
        // quote or a line break is quoted, its quotes doubled, so it stays one CSV field.
        return dateString
                + "," + timeString
                + "," + BaseHelper.getTypeName(this.type, context, true)
                + "," + (this.note.matches("(?s).*[,\"\r\n].*") ? "\"" + this.note.replace("\"", "\"\"") + "\"" : this.note)
                + "," + this.starred
                + "\n";
    }
}
