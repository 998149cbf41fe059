// Stand-in for Gson Excluder (the factory DelegatingAdapter skips past); excludes nothing.
package unnamed;

public final class ExclusionFactory implements JsonAdapterFactory {
    @Override
    public JsonAdapter create(JsonEngine gson, TypeInfo type) {
        return null;
    }
}
