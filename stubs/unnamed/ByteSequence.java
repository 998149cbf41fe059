// Stand-in for protobuf-lite ByteString as read by FieldSet and ThemeUtils.escapeBytes.
package unnamed;

public abstract class ByteSequence {
    public abstract int size();

    public abstract byte byteAt(int index);
}
