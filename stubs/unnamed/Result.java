// Stand-in for Google Mobile Ads SDK internal request result future.
package unnamed;

public interface Result extends Deferred {
}
