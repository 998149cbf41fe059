// Stand-in for com.google.android.exoplayer2.util.ParsableByteArray (FLV script tag reads).
package unnamed;

public class ByteReader {
    public byte[] data = new byte[0];
    public int position;

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * No top-bit check here; ExoPlayer throws IllegalStateException on a negative result.
     */
    public int readUnsignedIntToInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readLong() {
        return (long) readUnsignedIntToInt() << 32 | readUnsignedIntToInt() & 0xffffffffL;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
