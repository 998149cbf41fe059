// Stand-in for Google Mobile Ads SDK internal search parameters.
package unnamed;

import java.util.TreeMap;

public final class SearchParams {
    public Object query;
    public Object primaryValue;
    public Object appVersion;
    public Object extraParams = new TreeMap();
}
