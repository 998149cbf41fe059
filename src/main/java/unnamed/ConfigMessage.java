/*
 * Holds three string fields plus a bit field and unknown fields; a static block registers one
 * shared default instance, which dispatch returns or wraps when the base class asks for metadata,
 * new instances or builders.
 */
package unnamed;

public final class ConfigMessage extends MessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private UnknownFieldSet unknownFields;
    private String name;
    private String version;
    private String label;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's requests by operation code
    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one: code 1 gives byte 1, 3 the field metadata, 4 a new
        // message, 5 a builder and 6 the shared default; code 2 and any other code throw.
        switch (method - 1) {
            case 0 :
                return (byte) 1;
            case 2 :
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = FieldInfo.INSTANCE;
                return new RawMessageInfo2(ConfigMessage.DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new ConfigMessage();
            case 4 :
                return new MessageBuilder2(ConfigMessage.DEFAULT_INSTANCE);
            case 5 :
                return ConfigMessage.DEFAULT_INSTANCE;
            default :
                throw null;
        }
    }

    /**
     * Fields start as empty strings and the empty unknown-field set rather than null.
     */
    public ConfigMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
        this.name = "";
        this.version = "";
        this.label = "";
    }
}
