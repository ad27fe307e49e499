// Stand-in for the support SQLite simple query: plain SQL with no bound arguments.
package ads.client;

import app.db.SqliteWrapper;

import sqlite.SupportSqliteQuery;

public final class SimpleSqliteQuery implements SupportSqliteQuery {
    public final String sql;

    public SimpleSqliteQuery(String sql, int kind) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteWrapper program) {
    }
}
