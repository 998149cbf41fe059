// Stand-in for Gson TypeAdapter.
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonAdapter {
    /**
     * Gson's read declares IOException instead.
     */
    public abstract Object read(JsonInput in) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonOutput out, Object value) throws IOException;
}
