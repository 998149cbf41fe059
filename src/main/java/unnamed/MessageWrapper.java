/*
 * A BaseTask built around a message, adding nothing beyond the superclass constructor.
 */
package unnamed;

public final class MessageWrapper extends BaseTask {
    public MessageWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
