// Stand-in for the support SQLite open-helper interface.
package sqlite;

import app.db.SqliteWrapper;

public interface SupportSqliteOpenHelper {
    void close();

    SqliteWrapper getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
