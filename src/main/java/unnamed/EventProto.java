/*
 * Generated message whose static helpers write fields directly on an instance: setPayload stores a
 * ByteChunk in zzf and sets zze to 38, and setTimestamp stores zzg and sets bit 0x1 of zzd. The
 * default instance is registered when the class loads and is the source of every builder.
 * dynamicMethod turns the 1-based request code into an ordinal and returns new instances,
 * builders, the default instance or the schema description.
 */
package unnamed;

public final class EventProto extends BaseMessage {
    private static final EventProto DEFAULT_INSTANCE = new EventProto();
    private int zzd;
    private Object zzf;
    private long zzg;
    private int zzh;
    private int zze = 0;

    static {
        BaseMessage.registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
    }

    public static EventProtoBuilder newBuilder() {
        // Builders start from the registered default instance, which class initialization sets up
        // before this method can run.
        return (EventProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayload(EventProto eventProto, ByteChunk byteChunk) {
        eventProto.zzf = byteChunk;
        eventProto.zze = 38;
    }

    public static void setTimestamp(EventProto eventProto, long timestamp) {
        // The presence bit is set together with zzg, so a timestamp of 0 is still marked as set.
        eventProto.zzd |= 1;
        eventProto.zzg = timestamp;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes are 1-based: i = 1 gives ordinal 0 (returns byte 1), and i = 4 gives
        // ordinal 3 (new instance).
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new EventProto();
            }
            if (method == 4) {
                return new EventProtoBuilder(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        // The description array lists field info followed by each message class the fields refer
        // to, ending with ByteChunk.
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EventPayloadAlpha.class, "", EventPayloadBeta.class, EventPayloadGamma.class, EventPayloadDelta.class, SettingsMessage.class, EventPayloadEpsilon.class, EventPayloadZeta.class, EventPayloadEta.class, EventPayloadTheta.class, EventPayloadIota.class, EventPayloadKappa.class, EventPayloadLambda.class, EventPayloadMu.class, EventPayloadNu.class, "", EventPayloadXi.class, EventPayloadOmicron.class, EventPayloadPi.class, EventPayloadRho.class, EventPayloadSigma.class, EventPayloadTau.class, EventPayloadUpsilon.class, EventPayloadPhi.class, ByteChunk.class});
    }
}
