// Stand-in for the support SQLite framework helper: an SQLiteOpenHelper whose database is handed out wrapped.
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.measurement.PictureScanCallback;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final SqliteWrapper[] dbRef;

    public DatabaseHelper(Context context, String name, SqliteWrapper[] dbRef, PictureScanCallback callback) {
        // The version is always 1 here, where the support library's helper takes it from the
        // callback; onCreate and onUpgrade below never reach the callback.
        super(context, name, null, 1, new CorruptionHandler(callback, dbRef));
        this.dbRef = dbRef;
    }

    // Returns the wrapper already made for db, or wraps db and keeps the new wrapper.
    public static SqliteWrapper findWrapper(SqliteWrapper[] wrappers, SQLiteDatabase db) {
        SqliteWrapper wrapper = wrappers[0];
        if (wrapper == null || wrapper.delegate != db) {
            wrapper = new SqliteWrapper(db, 0);
            wrappers[0] = wrapper;
        }
        return wrapper;
    }

    public SqliteWrapper getWritableWrapper() {
        return findWrapper(dbRef, getWritableDatabase());
    }

    // The schema belongs to the caller; this helper creates and upgrades nothing itself.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
