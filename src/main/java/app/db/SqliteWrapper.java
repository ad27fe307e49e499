/*
 * Wraps a framework SQLite object that is either a database (type 0) or a compiled program (any
 * other type). Each method casts delegate to the class it needs. Calling a database method on a
 * program wrapper, or the reverse, fails with ClassCastException. close is the only method that
 * checks type, and it uses type to pick which close to call.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import ads.client.SimpleSqliteQuery;

import sqlite.SupportSqliteQuery;

import java.io.Closeable;

public class SqliteWrapper implements Closeable {
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteClosable delegate;
    public final int type;

    public SqliteWrapper(SQLiteClosable db, int type) {
        this.type = type;
        this.delegate = db;
    }

    public void beginTransaction2() {
        ((SQLiteDatabase) this.delegate).beginTransaction();
    }

    /**
     * Bind indexes follow SQLiteProgram and start at 1.
     */
    public void bindBlob2(int index, byte[] value) {
        ((SQLiteProgram) this.delegate).bindBlob(index, value);
    }

    public void bindLong2(int index, long value) {
        ((SQLiteProgram) this.delegate).bindLong(index, value);
    }

    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                ((SQLiteDatabase) this.delegate).close();
                return;
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }

    public void bindNull2(int index) {
        ((SQLiteProgram) this.delegate).bindNull(index);
    }

    /**
     * The value comes first here and is swapped into the framework's index-first order.
     */
    public void bindString2(String value, int index) {
        ((SQLiteProgram) this.delegate).bindString(index, value);
    }

    public void endTransaction2() {
        ((SQLiteDatabase) this.delegate).endTransaction();
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) this.delegate).execSQL(sql);
    }

    public Cursor query(String sql) {
        // The SQL is wrapped in a SimpleSqliteQuery so plain strings go through the same rawQuery
        // path as prepared queries.
        return rawQuery(new SimpleSqliteQuery(sql, 2));
    }

    public Cursor rawQuery(SupportSqliteQuery query) {
        // The cursor factory is built from the query object. NO_ARGS is passed as the selection
        // arguments, so no positional arguments are supplied from here.
        return ((SQLiteDatabase) this.delegate).rawQueryWithFactory(new SupportCursorFactory(query), query.getSql(), NO_ARGS, null);
    }

    public void setTransactionSuccessful2() {
        ((SQLiteDatabase) this.delegate).setTransactionSuccessful();
    }
}
