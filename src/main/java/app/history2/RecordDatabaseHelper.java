/*
 * Defines the SQLite schema for history: one record table with an autoincrement id, time, type,
 * search, clip and star columns, plus indexes on time and type.
 */
package app.history2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RecordDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists record(_id integer primary key AUTOINCREMENT, time datetime, type integer, search string, clip string, star integer);");
        sqLiteDatabase.execSQL("Create Index if not exists time_idx ON record(time);");
        sqLiteDatabase.execSQL("Create Index if not exists type_idx ON record(type);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int n, int n2) {
        // Any version change, whatever the old and new numbers, drops the table and so loses every
        // stored record before recreating it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS record");
        this.onCreate(sqLiteDatabase);
    }

    public RecordDatabaseHelper(Context context, String s, SQLiteDatabase.CursorFactory cursorFactory, int n) {
        super(context, s, cursorFactory, n);
    }
}
