/*
 * Decodes a typed binary key-value format from a ByteReader. Each value is preceded by a one-byte
 * type code, and each string carries an unsigned short length prefix. readValue recurses for
 * nested maps and lists: readMap and type 8 read a counted map, and type 3 reads entries until a
 * type-9 marker. Values of unhandled types come back as null and are dropped from the map or list
 * that contains them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class MapDecoder extends ListenerBase {
    public long baseTime;
    public long[] timeStamps;
    public long[] timesUs;

    public MapDecoder(ContextHolder contextHolder) {
        super(contextHolder);
    }

    /**
     * Reads the length, notes the current position, then skips past the bytes. The String is built
     * from the reader's backing array with the platform default charset; for example, length 3 at
     * position 10 takes bytes 10 to 12 and leaves the position at 13.
     */
    public static String readString(ByteReader byteReader) {
        byte[] data = byteReader.data;
        int length = byteReader.readUnsignedShort();
        int position = byteReader.position;
        byteReader.skipBytes(length);
        return new String(data, position, length);
    }

    public static HashMap readMap(ByteReader byteReader) {
        // The count also serves as the initial HashMap capacity.
        int count = byteReader.readUnsignedIntToInt();
        HashMap hashMap = new HashMap(count);
        for (int i = 0; i < count; i++) {
            String key = readString(byteReader);
            Serializable value = readValue(byteReader.readUnsignedByte(), byteReader);
            // Entries whose value decodes to null are skipped, so the map can hold fewer than
            // count entries.
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    public static Serializable readValue(int type, ByteReader byteReader) {
        if (type == 0) {
            // Type 0 is a double stored as 8 raw bits.
            return Double.longBitsToDouble(byteReader.readLong());
        }
        if (type == 1) {
            // Type 1: only the byte 1 reads as true, and any other byte reads as false.
            return byteReader.readUnsignedByte() == 1;
        }
        if (type == 2) {
            return readString(byteReader);
        }
        if (type == 3) {
            // Entries run until the end marker type 9.
            HashMap hashMap = new HashMap();
            while (true) {
                // A key string is read before every type byte, including the end marker, so the
                // key that comes before the marker is read and thrown away.
                String key = readString(byteReader);
                int valueType = byteReader.readUnsignedByte();
                if (valueType == 9) {
                    return hashMap;
                }
                Serializable value = readValue(valueType, byteReader);
                if (value != null) {
                    hashMap.put(key, value);
                }
            }
        }
        if (type == 8) {
            return readMap(byteReader);
        }
        if (type == 10) {
            // Type 10 is a counted list, and elements that decode to null are left out.
            int count = byteReader.readUnsignedIntToInt();
            ArrayList list = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                Serializable value = readValue(byteReader.readUnsignedByte(), byteReader);
                if (value != null) {
                    list.add(value);
                }
            }
            return list;
        }
        if (type == 11) {
            // Type 11 stores milliseconds as a double, truncated toward zero for the Date; for
            // example, 1500.9 becomes 1500 ms.
            Date date = new Date((long) Double.longBitsToDouble(byteReader.readLong()));
            // Skip the time zone offset.
            byteReader.skipBytes(2);
            return date;
        }
        // Types 4 to 7, 9 and anything above 11 read no further bytes here and yield null.
        return null;
    }
}
