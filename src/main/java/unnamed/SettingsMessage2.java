/*
 * A message class with a config submessage and a mode field. Its dynamicMethod takes a one-based
 * request code and returns initialization status, schema info, a new instance, an InstanceFactory
 * builder or the shared default instance. That default instance is created and registered when the
 * class loads.
 */
package unnamed;

public final class SettingsMessage2 extends BaseMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private SubMessage config;
    private int mode;

    public SettingsMessage2() {
    }

    @Override // unnamed.BaseMessage
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldNames.VERIFIER, ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        BaseMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }
}
