/*
 * Generated message with one list field, zza, which starts as the shared empty ArrayProtoList.
 * dynamicMethod maps the request code to an ordinal and, by that ordinal, returns a constant byte,
 * a new instance, a MessageFactory, the shared default instance, a lazily built parser, or the
 * schema description.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageBase {
    private ProtoList zza = ArrayProtoList.EMPTY;
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    /**
     * Built on first request in dynamicMethod; volatile so the double-checked locking there
     * publishes a fully constructed parser to other threads.
     */
    private static volatile Parser PARSER;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int method = StringUtils.methodOrdinal(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ConfigProto();
            }
            if (method == 4) {
                return new MessageFactory(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                if (method != 6) {
                    throw null;
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        // Re-read under the class lock so that concurrent first callers create
                        // only one ReflectionParser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }
        // The schema description names ConfigItem as the class referenced by the field
        // description.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ConfigItem.class});
    }
}
