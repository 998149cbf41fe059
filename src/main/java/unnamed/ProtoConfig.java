/*
 * Protocol-message class whose default instance is registered when the class loads. dispatch
 * answers runtime requests by ordinal: 0 reports initialized, 2 supplies schema info, 3 a new
 * message, 4 a builder, 5 the default, 6 a shared parser; any other ordinal throws.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageBase {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    /**
     * Static initializers run in textual order, so this is set before the block below registers
     * it.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    private int bits;
    private String name = "";
    private int flags;
    private ProtoList items = ArrayProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefault(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageBase message) {
        int index = StringUtils.methodOrdinal(methodToInvoke);
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", ConfigEntry.class, "", ConfigModeCheck.check};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new ProtoConfig();
        }
        if (index == 4) {
            return new MessageFactory(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        if (index != 6) {
            throw null;
        }
        Parser parser = defaultInstanceParser;
        // Double-checked locking on the volatile field, so at most one parser is stored and later
        // calls reuse it.
        if (parser == null) {
            synchronized (ProtoConfig.class) {
                parser = defaultInstanceParser;
                if (parser == null) {
                    parser = new ReflectionParser(DEFAULT_INSTANCE);
                    defaultInstanceParser = parser;
                }
            }
        }
        return parser;
    }

    private static volatile Parser defaultInstanceParser;
}
