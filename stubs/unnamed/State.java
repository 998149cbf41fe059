// Stand-in for an unidentified library state value (name, ordinal-like code).
package unnamed;

public final class State {
    public final String name;
    public final int code;

    public State(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
