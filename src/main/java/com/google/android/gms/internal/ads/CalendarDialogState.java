/*
 * Holds the history calendar dialog's state. refresh fills the shown view's event list with the
 * days of the shown month that have records in the current category. Both the month and the type
 * are passed as bound query arguments. The grid adapter draws from the same list, so a refresh
 * shows only once the grid is redrawn.
 */
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.Button;

import com.google.android.gms.internal.vision.HistoryDatabase;
import com.selririx.qrcode.calendar.ExtendedCalendarView;

import webkit.support.CallbackAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * State of the history calendar dialog: a category (-1 all, else a type), the context, the dialog,
 * the calendar view, the callback holding the history screen, the close button and the database.
 * It marks the shown month's days that have scans of the category.
 */
public final class CalendarDialogState {
    public int category;
    public Context context;
    public AlertDialog dialog;
    public ExtendedCalendarView calendarView;
    public CallbackAdapter callback;
    public Button closeButton;
    public HistoryDatabase database;

    public final void refresh(ExtendedCalendarView view) {
        ArrayList events = view.gridAdapter.events;
        // The list belongs to the grid adapter and is emptied before each reload, so days from a
        // previous month don't remain.
        events.clear();
        Calendar cal = view.calendar;
        // Times are stored in milliseconds; dividing by 1000 gives Unix seconds, then local time.
        String day = "datetime(time/1000, 'unixepoch', 'localtime')";
        String sql = "select distinct strftime('%d', " + day + ") from record where strftime('%Y:%m', " + day + ") = ?";
        // Calendar.MONTH is zero-based, so MONTH 2 becomes "03", matching strftime's '%m'.
        String month = String.format(Locale.US, "%04d:%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        String[] args = new String[]{month};
        if (category != -1) {
            sql += " and type = ?";
            args = new String[]{month, String.valueOf(category)};
        }
        database.open();
        Cursor cursor = database.database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // '%d' gives two digits such as "07", which parses to 7.
            events.add(Integer.parseInt(cursor.getString(0)));
        }
        cursor.close();
        database.close();
    }
}
