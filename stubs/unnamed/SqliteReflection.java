// Stand-in for androidx.sqlite's lazily reflected SQLiteDatabase.getThreadSession.
package unnamed;

public final class SqliteReflection {
    public static final String[] names = new String[0];
    public static final SqliteReflection threadSessionMethod = new SqliteReflection(new ReflectionLookup(1));
    private final ValueSupplier supplier;

    public SqliteReflection(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    /**
     * Runs the supplier every call, unlike a once-computed lazy.
     */
    public Object getValue() {
        return supplier.createValue();
    }
}
