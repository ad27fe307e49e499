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
 * The scan history database (kind 22): table record in record.db. u holds the open
 * SQLiteDatabase between A() and j().
 */
public final class d {
    public final Context context;
    public Object u;
    public Object v;
    private RecordDatabaseHelper helper;

    public d(Context context, int kind) {
        this.context = context;
    }

    public final void A() {
        if (helper == null) {
            helper = new RecordDatabaseHelper(context, "record.db", null, 1);
        }
        u = helper.getWritableDatabase();
    }

    public final void j() {
        if (helper != null) {
            helper.close();
        }
        u = null;
    }

    public static HistoryRecord k(Cursor cursor) {
        HistoryRecord r = new HistoryRecord();
        r.recordId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        r.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        r.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        String note = cursor.getString(cursor.getColumnIndexOrThrow("search"));
        r.note = note == null ? "" : note;
        r.clip = cursor.getString(cursor.getColumnIndexOrThrow("clip"));
        r.starred = cursor.getInt(cursor.getColumnIndexOrThrow("star")) != 0;
        return r;
    }

    public final int o() {
        A();
        int count = (int) DatabaseUtils.queryNumEntries((SQLiteDatabase) u, "record");
        j();
        return count;
    }

    /** Records newest first: -1 all, 0 starred, otherwise that type (filter = spinner position - 1). */
    public final ArrayList q(int filter) {
        String sql = "select * from record order by time DESC";
        String[] args = null;
        if (filter == 0) {
            sql = "select * from record where star=1 order by time DESC";
        } else if (filter > 0) {
            sql = "select * from record where type=? order by time DESC";
            args = new String[]{String.valueOf(filter)};
        }
        A();
        ArrayList records = new ArrayList();
        Cursor cursor = ((SQLiteDatabase) u).rawQuery(sql, args);
        while (cursor.moveToNext()) {
            records.add(k(cursor));
        }
        cursor.close();
        j();
        return records;
    }

    public final ArrayList s() {
        return q(-1);
    }

    public final void G(String note, long time) {
        ContentValues values = new ContentValues();
        values.put("search", note);
        A();
        ((SQLiteDatabase) u).update("record", values, "time=?", new String[]{String.valueOf(time)});
        j();
    }
}
