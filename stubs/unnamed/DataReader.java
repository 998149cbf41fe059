// Stand-in for Volley DiskBasedCache.CountingInputStream.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Counts nothing; Volley's version tracks bytes read.
 */
public final class DataReader extends FilterInputStream {
    public DataReader(InputStream in) {
        super(in);
    }
}
