/*
 * Lazily builds a single DatabaseHelper, guarded by lock, and returns it to every caller. When a
 * name is given and noBackup is set, the file goes under the context's no-backup directory.
 * Otherwise the name is passed through unchanged. The write-ahead-logging flag is kept in a field,
 * so a value set before the helper exists is applied when it is created.
 */
package app.db;

import android.content.Context;

import com.google.android.gms.internal.measurement.PictureScanCallback;

import java.io.File;

import sqlite.SupportSqliteOpenHelper;

public final class FrameworkOpenHelper implements SupportSqliteOpenHelper {
    public final Context context;
    public final PictureScanCallback callback;
    public DatabaseHelper helper;
    public final Object lock;
    public final String name;
    public final boolean noBackup;
    public boolean writeAheadLogging;

    public FrameworkOpenHelper(Context context, String name, PictureScanCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = useNoBackupDirectory;
        this.lock = new Object();
    }

    public final DatabaseHelper openDatabase() {
        DatabaseHelper openHelper;
        synchronized (this.lock) {
            if (this.helper == null) {
                // This one-element array is handed to the helper as its slot for the wrapper.
                SqliteWrapper[] dbRef = new SqliteWrapper[1];
                // A null name is never joined to a directory, so it bypasses the no-backup branch
                // even when noBackup is true.
                if (this.name == null || !this.noBackup) {
                    this.helper = new DatabaseHelper(this.context, this.name, dbRef, this.callback);
                } else {
                    this.helper = new DatabaseHelper(this.context, new File(this.context.getNoBackupFilesDir(), this.name).getAbsolutePath(), dbRef, this.callback);
                }
                // This carries over a flag stored by an earlier setWriteAheadLoggingEnabled call
                // made while helper was still null.
                this.helper.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }
            openHelper = this.helper;
        }
        return openHelper;
    }

    @Override
    public final void close() {
        // Going through openDatabase means a close before any open first creates the helper, then
        // closes it.
        openDatabase().close();
    }

    @Override
    public final SqliteWrapper getWritableDatabase() {
        return openDatabase().getWritableWrapper();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            if (this.helper != null) {
                this.helper.setWriteAheadLoggingEnabled(enabled);
            }
            // The flag is stored even without a helper, so a later openDatabase applies it.
            this.writeAheadLogging = enabled;
        }
    }
}
