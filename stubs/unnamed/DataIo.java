// Stand-in for Volley DiskBasedCache's little-endian readInt/readLong/readString.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DataIo {
    private static int read(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    public static int readInt(InputStream in) throws IOException {
        return read(in) | (read(in) << 8) | (read(in) << 16) | (read(in) << 24);
    }

    public static long readLong(InputStream in) throws IOException {
        return (readInt(in) & 0xFFFFFFFFL) | ((long) readInt(in) << 32);
    }

    public static String readString(InputStream in) throws IOException {
        // No length check here: a negative length throws NegativeArraySizeException, whereas
        // Volley rejects negative or oversized lengths with IOException.
        byte[] bytes = new byte[(int) readLong(in)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) read(in);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
