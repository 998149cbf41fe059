// Stand-in for protobuf-lite Protobuf (schema registry); schemaFor hands back itself as the no-op schema.
package unnamed;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final SchemaRegistry schemaFor(Class cls) {
        return this;
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Object target, Object source) {
    }

    public final void makeImmutable(Object message) {
    }
}
