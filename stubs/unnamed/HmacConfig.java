// Stand-in for Tink PrfHmacJce's algorithm name and key.
package unnamed;

import java.security.Key;

public final class HmacConfig {
    public final String algorithm;
    public final Key key;

    public HmacConfig(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
