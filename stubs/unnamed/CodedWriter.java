// Stand-in for protobuf-lite CodedOutputStream (the write calls FieldSet makes); writes nothing.
package unnamed;

/**
 * Every write is empty here; protobuf's CodedOutputStream encodes each value into its output.
 */
public abstract class CodedWriter {
    public void writeTag(int fieldNumber, int wireType) {
    }

    public void writeFixed64NoTag(long value) {
    }

    public void writeFixed32NoTag(int value) {
    }

    public void writeUInt64NoTag(long value) {
    }

    public void writeInt32NoTag(int value) {
    }

    public void writeUInt32NoTag(int value) {
    }

    public void writeRawByte(byte value) {
    }

    public void writeBytesNoTag(ByteSequence value) {
    }

    public void writeStringNoTag(String value) {
    }

    public void writeMessageNoTag(WritableMessage value) {
    }

    public void writeByteArrayNoTag(int length, byte[] value) {
    }
}
