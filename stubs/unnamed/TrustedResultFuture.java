// Stand-in for Guava AbstractFuture.TrustedFuture.
package unnamed;

public abstract class TrustedResultFuture extends AbstractResultFuture {
}
