// Stand-in for Tink EngineFactory.MAC (JCE Mac instances).
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacFactory {
    public static final MacFactory INSTANCE = new MacFactory();
    public final JceProvider provider = new JceProvider();

    public static final class JceProvider {
        public Object createMac(String algorithm) throws GeneralSecurityException {
            // Plain JCE lookup, unlike Tink's preferred-provider order.
            return Mac.getInstance(algorithm);
        }
    }
}
