// Stand-in for Guava AbstractFuture.SetFuture-style reference holder.
package unnamed;

public class ResultRef {
    public Object reference;
}
