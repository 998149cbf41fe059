// Stand-in for protobuf-lite RawMessageInfo (BaseMessage/MessageBase shaded copies).
package unnamed;

public final class RawMessageInfo2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Unlike protobuf-lite, reads no flags from info.
     */
    public RawMessageInfo2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
