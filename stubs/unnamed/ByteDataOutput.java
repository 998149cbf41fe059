// Stand-in for protobuf ByteString.Output.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteDataOutput extends ByteArrayOutputStream {
    public ByteData toByteData() {
        return new ByteDataLiteral(toByteArray());
    }
}
