// Stand-in for the support SQLite query interface.
package sqlite;

import app.db.SqliteWrapper;

public interface SupportSqliteQuery {
    String getSql();

    void bindTo(SqliteWrapper program);
}
