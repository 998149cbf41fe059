// Stand-in for protobuf ByteString as used by the Google Mobile Ads SDK.
package unnamed;

public class ByteData {
    public static final ByteDataLiteral EMPTY = new ByteDataLiteral(new byte[0]);
}
