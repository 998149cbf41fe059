/*
 * A message whose fields each carry a presence bit in bitField0_. Static setters take the target
 * instance, set the bit and store the value. The clear methods drop the bit and restore the
 * default value. has methods test the bit, and getters return the stored value. dynamicMethod
 * serves the runtime's requests for instances, builders and message info.
 */
package unnamed;

public final class TelemetryMessage extends BaseMessage {
    private static final TelemetryMessage DEFAULT_INSTANCE;
    private String name_ = "";
    private String label_ = "";
    private double score_;
    private float weight_;
    /**
     * The presence bits are 1 for timestamp, 2 for name, 4 for label, 8 for duration and 32 for
     * score.
     */
    private int bitField0_;
    private long timestampMs_;
    private long durationMs_;

    public static TelemetryBuilder newBuilder() {
        // The builder starts from the shared default instance.
        return (TelemetryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one: 1 gives byte 1, 3 the message info, 4 a new message, 5 a
        // builder, and 6 the default. Any other code returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TelemetryMessage();
            case 4:
                return new TelemetryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setTimestamp(TelemetryMessage instance, long value) {
        instance.bitField0_ |= 1;
        instance.timestampMs_ = value;
    }

    public static void setName(TelemetryMessage instance, String value) {
        // getClass rejects a null value with NullPointerException before the presence bit is set.
        value.getClass();
        instance.bitField0_ |= 2;
        instance.name_ = value;
    }

    public static void setLabel(TelemetryMessage instance, String value) {
        value.getClass();
        instance.bitField0_ |= 4;
        instance.label_ = value;
    }

    public static void clearLabel(TelemetryMessage instance) {
        // -5 is ~4 in two's complement, so only the label bit is cleared. The label is then reset
        // to the default instance's value.
        instance.bitField0_ &= -5;
        TelemetryMessage def = DEFAULT_INSTANCE;
        String value = def.label_;
        instance.label_ = value;
    }

    public static void setDurationMs(TelemetryMessage instance, long value) {
        instance.bitField0_ |= 8;
        instance.durationMs_ = value;
    }

    public static void clearDurationMs(TelemetryMessage instance) {
        // -9 is ~8, so only the duration bit is cleared.
        instance.bitField0_ &= -9;
        instance.durationMs_ = 0;
    }

    public static void setScore(TelemetryMessage instance, double value) {
        instance.bitField0_ |= 32;
        instance.score_ = value;
    }

    public static void clearScore(TelemetryMessage instance) {
        // -33 is ~32, so only the score bit is cleared.
        instance.bitField0_ &= -33;
        instance.score_ = 0D;
    }

    public final boolean hasDurationMs() {
        // Presence comes from the bit, not the value, so a duration explicitly set to 0 still
        // reports true.
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 1) != 0;
    }

    public final long getDurationMs() {
        return durationMs_;
    }

    public final long getTimestamp() {
        return timestampMs_;
    }

    public final double getScore() {
        return score_;
    }

    public final String getName() {
        return name_;
    }

    public final boolean hasScore() {
        return (bitField0_ & 32) != 0;
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean hasLabel() {
        return (bitField0_ & 4) != 0;
    }

    static {
        // Runs once at class load; newBuilder, clearLabel and dynamicMethod all read the
        // DEFAULT_INSTANCE set here.
        TelemetryMessage defaultInstance = new TelemetryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(TelemetryMessage.class, defaultInstance);
    }
}
