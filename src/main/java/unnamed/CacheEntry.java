/*
 * Holds the metadata of one cached response. The raw-entry constructor and readEntry both end in
 * the full constructor. readEntry checks a marker int, then reads a fixed sequence of fields from
 * a stream. Headers are kept as a list of HttpHeader pairs.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheEntry {
    public final String etag;
    public final String key;
    public final long lastModified;
    public final List responseHeaders;
    public final long serverDate;
    public long size;
    public final long softTtl;
    public final long ttl;

    public CacheEntry(String str, RawCacheEntry rawEntry) {
        // Every field but the key is taken from the raw entry, and the headers are resolved by
        // headersOf.
        this(str, rawEntry.etag, rawEntry.serverDate, rawEntry.lastModified, rawEntry.ttl, rawEntry.softTtl, headersOf(rawEntry));
    }

    // Uses the header list when present, else builds one from the header map
    private static List headersOf(RawCacheEntry rawEntry) {
        List list = rawEntry.headers;
        if (list != null) {
            return list;
        }
        Map map = rawEntry.headerMap;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }

    public static CacheEntry readEntry(DataReader reader) throws IOException {
        int magic = DataIo.readInt(reader);
        // Any other leading value stops reading with an IOException before any field is read.
        if (magic != 538247942) {
            throw new IOException();
        }
        String key = DataIo.readString(reader);
        String etag = DataIo.readString(reader);
        long serverDate = DataIo.readLong(reader);
        long lastModified = DataIo.readLong(reader);
        long ttl = DataIo.readLong(reader);
        long softTtl = DataIo.readLong(reader);
        int headerCount = DataIo.readInt(reader);
        if (headerCount < 0) {
            // The builder capacity is the digit count of the negative size plus 20 for the prefix
            // text.
            int length = String.valueOf(headerCount).length();
            ComponentFactory.throwIo(StringUtils.concat(new StringBuilder(length + 20), "readHeaderList size=", headerCount));
            return null;
        }
        // A zero count reuses the shared immutable empty list instead of allocating one.
        List headers = headerCount == 0 ? Collections.EMPTY_LIST : new ArrayList();
        for (int i = 0; i < headerCount; i++) {
            // The name is read before the value, by Java's left-to-right argument order; interning
            // lets repeated header strings share one instance.
            headers.add(new HttpHeader(DataIo.readString(reader).intern(), DataIo.readString(reader).intern()));
        }
        return new CacheEntry(key, etag, serverDate, lastModified, ttl, softTtl, headers);
    }

    public CacheEntry(String str, String str2, long j, long j2, long j3, long j4, List list) {
        this.key = str;
        // An empty etag is stored as null.
        this.etag = "".equals(str2) ? null : str2;
        this.serverDate = j;
        this.lastModified = j2;
        this.ttl = j3;
        this.softTtl = j4;
        this.responseHeaders = list;
    }
}
