// Stand-in for protobuf-lite ByteString (first shaded copy).
package unnamed;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString();
}
