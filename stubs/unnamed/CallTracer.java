// Stand-in for an unidentified library call tracer; records nothing.
package unnamed;

public class CallTracer {
    public void begin() {
    }

    public void fail(Throwable error) {
    }

    public void end() {
    }
}
