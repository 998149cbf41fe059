/*
 * A concrete builder that passes its message straight to the MessageBuilderBase constructor.
 */
package unnamed;

public final class BoundWrapper extends MessageBuilderBase {

    public BoundWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
