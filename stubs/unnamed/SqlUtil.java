// Stand-in for androidx.sqlite.SQLite.execSQL; executes nothing.
package unnamed;

public final class SqlUtil {
    public static void execute(SqlConnection connection, String sql) {
    }
}
