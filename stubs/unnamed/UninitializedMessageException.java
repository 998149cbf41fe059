// Stand-in for protobuf-lite UninitializedMessageException.
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException(String message, int unused) {
        super(message);
    }
}
