// Stand-in for androidx.sqlite.SQLiteDriver (open a connection by file name); opens nothing.
package unnamed;

public class SqlDatabase {
    public SqlConnection query(String fileName) {
        return new SqlConnection() {
        };
    }
}
