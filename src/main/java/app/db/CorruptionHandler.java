/*
 * Responds to SQLite corruption reports by closing the damaged connection and deleting its
 * database files. onCorruption finds the wrapper matching the reported database in the wrappers
 * array and logs its path. If the connection is already closed, only its main path is deleted.
 * Otherwise it reads the attached-database list and closes the wrapper, and a finally block
 * deletes either every path in that list or, if the list could not be read, the main path.
 */
package app.db;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.PictureScanCallback;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final PictureScanCallback callback;
    public final SqliteWrapper[] wrappers;

    public CorruptionHandler(PictureScanCallback callback, SqliteWrapper[] wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
    }

    @Override
    public final void onCorruption(SQLiteDatabase db) {
        SqliteWrapper database = DatabaseHelper.findWrapper(this.wrappers, db);
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase) database.delegate).getPath());
        SQLiteDatabase sqliteDb = (SQLiteDatabase) database.delegate;
        // A closed connection cannot be asked for its attached databases, so only its own file is
        // removed.
        if (!sqliteDb.isOpen()) {
            PictureScanCallback.deleteDatabaseFile(sqliteDb.getPath());
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                // A failure here is swallowed and leaves list null, so the finally block falls
                // back to deleting just the main path. On success the framework list also includes
                // the main database, so its file is deleted in the loop.
                list = sqliteDb.getAttachedDbs();
            } catch (SQLiteException e) {
            }
            try {
                if (false) {
                    throw ((IOException) null);
                }
                // The connection is closed before any path is handed to PictureScanCallback.deleteDatabaseFile.
                database.close();
            } catch (IOException e2) {
            }
        } finally {
            // This runs even when close throws an unchecked exception, so deletion is attempted
            // whatever happens to the close.
            if (list != null) {
                Iterator<Pair<String, String>> it = list.iterator();
                while (it.hasNext()) {
                    PictureScanCallback.deleteDatabaseFile(it.next().second);
                }
            } else {
                PictureScanCallback.deleteDatabaseFile(sqliteDb.getPath());
            }
        }
    }
}
