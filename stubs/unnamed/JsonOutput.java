// Stand-in for Gson JsonWriter; writes nothing.
package unnamed;

import java.io.IOException;

public abstract class JsonOutput {
    public JsonOutput nullValue() throws IOException {
        return this;
    }
}
