// Stand-in for Gson TypeAdapterFactory.
package unnamed;

public interface JsonAdapterFactory {
    JsonAdapter create(JsonEngine gson, TypeInfo type);
}
