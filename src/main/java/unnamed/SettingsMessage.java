/*
 * A message type with a default instance registered at class load. dynamicMethod answers the
 * runtime's requests by numeric code.
 */
package unnamed;

public final class SettingsMessage extends BaseMessage {

    private static final SettingsMessage DEFAULT_INSTANCE;

    private int bitField;
    private ServiceIdentifier serviceId;
    private ResourceKind resourceType;
    private int positionIndex;

    static {
        // The default instance is created once and registered for this class.
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(SettingsMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one before matching. So 1 gives byte 1, 3 the message info, 4
        // a new empty message, 5 a factory over the default, and 6 the default itself. Codes 2, 7
        // and any other value reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] parts = {"", "", "", EnumVerifiers.RESOURCE_TYPE, ""};
                SettingsMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", parts);
            case 3:
                return new SettingsMessage();
            case 4:
                return new InstanceFactory(SettingsMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
