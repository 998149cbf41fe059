// Stand-in for protobuf ByteString.LiteralByteString.
package unnamed;

public class ByteDataLiteral extends ByteData {
    public final byte[] bytes;

    public ByteDataLiteral(byte[] bytes) {
        this.bytes = bytes;
    }
}
