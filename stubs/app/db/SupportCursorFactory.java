// Stand-in for the support SQLite cursor factory: binds the query's arguments, then makes a plain cursor.
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqlite.SupportSqliteQuery;

public final class SupportCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSqliteQuery query;

    public SupportCursorFactory(SupportSqliteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        query.bindTo(new SqliteWrapper(sqliteQuery, 1));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
