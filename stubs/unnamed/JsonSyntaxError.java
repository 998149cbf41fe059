// Stand-in for Gson JsonSyntaxException.
package unnamed;

public final class JsonSyntaxError extends RuntimeException {
    public JsonSyntaxError(String message) {
        super(message);
    }
}
