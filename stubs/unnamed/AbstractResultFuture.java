// Stand-in for Guava AbstractFuture.
package unnamed;

public abstract class AbstractResultFuture implements ObservableFuture {
    public volatile Object value;
}
