// Stand-in for Gson JsonReader; reads nothing.
package unnamed;

public abstract class JsonInput {
    public void skipValue() {
    }
}
