// Stand-in for com.google.android.exoplayer2.util.ParsableByteArray (FLAC frame header reads).
package unnamed;

public class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;

    public int bytesLeft() {
        return data.length - position;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xff;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    /**
     * Always 0 and reads nothing; ExoPlayer decodes and advances position.
     */
    public long readUtf8EncodedLong() {
        return 0L;
    }
}
