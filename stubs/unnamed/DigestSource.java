// Stand-in for apksig DataSource (feeding MessageDigests), merged with an error window's check time.
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getNextCheck();

    void updateDigests(MessageDigest[] digests, long offset, int size) throws IOException;
}
