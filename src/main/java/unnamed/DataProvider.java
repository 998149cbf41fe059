/*
 * Interface pairing a continuation-based fetch of a Request with access to a DataHolder.
 */
package unnamed;

public interface DataProvider {
  Object fetch(Request request, ContinuationImpl continuation);

  DataHolder getData();

}
