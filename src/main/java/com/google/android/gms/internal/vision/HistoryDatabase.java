/*
 * Wraps the scan history table "record" in record.db. Each operation opens the database through a
 * lazily created helper, runs its SQL and closes again, so none leaves the database open. query
 * selects all, starred or one type, newest first, and readRecord turns each cursor row into a
 * HistoryRecord. setNote rewrites the "search" column of the rows with a given time.
 */
package com.google.android.gms.internal.vision;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.history2.HistoryRecord;
import app.history2.RecordDatabaseHelper;

import java.util.ArrayList;

/**
 * The scan history database (kind 22): table record in record.db. database holds the open
 * SQLiteDatabase between open() and close().
 */
public final class HistoryDatabase {
    public final Context context;
    public SQLiteDatabase database;
    public Object sessionTracker;
    private RecordDatabaseHelper helper;

    public HistoryDatabase(Context context, int kind) {
        this.context = context;
    }

    public final void open() {
        if (helper == null) {
            // Created once and reused; close closes it, and the next open reopens through
            // getWritableDatabase.
            helper = new RecordDatabaseHelper(context, "record.db", null, 1);
        }
        database = helper.getWritableDatabase();
    }

    public final void close() {
        if (helper != null) {
            helper.close();
        }
        // Cleared so code that runs after close does not use a closed handle.
        database = null;
    }

    public static HistoryRecord readRecord(Cursor cursor) {
        HistoryRecord r = new HistoryRecord();
        // getColumnIndexOrThrow throws if a column is missing from the cursor.
        r.recordId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        r.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        r.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        String note = cursor.getString(cursor.getColumnIndexOrThrow("search"));
        // The note comes from "search", with null read as "".
        r.note = note == null ? "" : note;
        r.clip = cursor.getString(cursor.getColumnIndexOrThrow("clip"));
        r.starred = cursor.getInt(cursor.getColumnIndexOrThrow("star")) != 0;
        return r;
    }

    public final int count() {
        // Opens and closes for itself, so calling it while a caller holds the database open would
        // close the caller's connection.
        open();
        int count = (int) DatabaseUtils.queryNumEntries(database, "record");
        close();
        return count;
    }

    /** Records newest first: -1 all, 0 starred, otherwise that type (filter = spinner position - 1). */
    public final ArrayList query(int filter) {
        // Spinner position 3 gives filter 2, which selects type 2; any filter below 0 lists
        // everything.
        String sql = "select * from record order by time DESC";
        String[] args = null;
        if (filter == 0) {
            sql = "select * from record where star=1 order by time DESC";
        } else if (filter > 0) {
            sql = "select * from record where type=? order by time DESC";
            // Passed as a bound argument rather than concatenated into the SQL.
            args = new String[]{String.valueOf(filter)};
        }
        open();
        ArrayList records = new ArrayList();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            records.add(readRecord(cursor));
        }
        cursor.close();
        close();
        return records;
    }

    public final ArrayList all() {
        return query(-1);
    }

    public final void setNote(String note, long time) {
        ContentValues values = new ContentValues();
        values.put("search", note);
        open();
        // Rows are matched by time, so every record stored in the same millisecond gets the note.
        database.update("record", values, "time=?", new String[]{String.valueOf(time)});
        close();
    }
}
