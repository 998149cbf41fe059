// Stand-in for protobuf-lite GeneratedMessageLite.Builder (first shaded copy), base of ClientAdapter, MessageWrapper, WrappedSessionTask.
package unnamed;

public abstract class BaseTask extends MessageBuilderBase {
    public BaseTask(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
