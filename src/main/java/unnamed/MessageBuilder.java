/*
 * Builder that edits a working copy made from an immutable default instance. build freezes the
 * copy and checks required fields, ensureMutable copies a frozen instance before edits, and clone
 * shares the frozen instance with a fresh builder.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final BaseMessage defaultInstance;
    public BaseMessage instance;

    public MessageBuilder(BaseMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default would be changed by later edits, so it is refused.
        if (defaultInstance.isMutable()) {
            ErrorLog.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (BaseMessage) defaultInstance.dynamicMethod(4);
    }

    public final BaseMessage build() {
        boolean mutable = this.instance.isMutable();
        BaseMessage current = this.instance;
        if (mutable) {
            current.makeImmutable();
            current = this.instance;
        }
        boolean initialized = true;
        byte byteValue = (Byte) current.dynamicMethod(1);
        // A cached byte of 1 means initialized and 0 means not; any other value asks the schema.
        if (byteValue != 1) {
            if (byteValue == 0) {
                initialized = false;
            } else {
                initialized = SchemaRegistry.INSTANCE.schemaFor(current.getClass()).isInitialized(current);
                current.dynamicMethod(2);
            }
        }
        if (!initialized) {
            throw new UninitializedMessageException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).",
                    0);
        }
        return current;
    }

    public final void ensureMutable() {
        // After build or clone the instance is frozen, so it is merged into a new instance and the
        // shared one stays unchanged.
        if (!this.instance.isMutable()) {
            BaseMessage copy = (BaseMessage) this.defaultInstance.dynamicMethod(4);
            BaseMessage current = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        boolean mutable = this.instance.isMutable();
        BaseMessage current = this.instance;
        // Freezing before sharing keeps edits made through either builder from reaching the other.
        if (mutable) {
            current.makeImmutable();
            current = this.instance;
        }
        builder.instance = current;
        return builder;
    }
}
