/*
 * Gives each thread its own Mac, created on that thread's first get through the shared factory's
 * provider and initialized with the configured key; if setup throws, the error is reported and
 * that thread gets null.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacThreadLocal extends ThreadLocal<Mac> {

  public final HmacConfig config;

  public HmacThreadLocal(HmacConfig config) {
    super();
    this.config = config;
  }

  @Override
  public final Mac initialValue() {
    try {
      MacFactory factory = MacFactory.INSTANCE;
      String algorithm = config.algorithm;

      Mac mac = (Mac) factory.provider.createMac(algorithm);
      mac.init((SecretKeySpec) config.key);
      return mac;
    } catch (GeneralSecurityException e) {
      ErrorReporter.report(e);
      return null;
    }
  }
}
