// Stand-in for Guava AbstractFuture used as a settable result.
package unnamed;

public class ResultFuture {
    public void setException(Throwable error) {
    }

    public void setResult(Object value) {
    }
}
