/*
 * Creates a database connection for one fixed SQL string; kind 0 switches the new connection to
 * SQLite query_only mode so it cannot change data, and any other kind returns it unchanged.
 */
package unnamed;

public final class QueryProvider implements ValueFactory<SqlConnection> {
  public final SqlDatabase database;

  public final String sql;
  public final int kind;

  public QueryProvider(SqlDatabase database, String sql, int kind) {
    this.kind = kind;
    this.database = database;
    this.sql = sql;
  }

  @Override
  public final SqlConnection create() {
    switch (kind) {
    case 0: {
      // Read-only connection.
      SqlConnection connection = database.query(sql);
      SqlUtil.execute(connection, "PRAGMA query_only = 1");
      return connection;
    }
    default: {
      return database.query(sql);
    }
    }
  }
}
