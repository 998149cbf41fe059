// Stand-in for protobuf-lite GeneratedMessageLite.DefaultInstanceBasedParser.
package unnamed;

/**
 * Holds the instance; parses nothing.
 */
public final class ReflectionParser implements Parser {
    public final Object defaultInstance;

    public ReflectionParser(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
