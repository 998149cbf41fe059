// Stand-in for Google Mobile Ads SDK internal screenshot image message (protobuf-lite).
package unnamed;

public final class ImageMessage extends BaseMessage {
    @Override
    public Object dynamicMethod(int method) {
        return null;
    }

    public static MessageBuilder newBuilder() {
        return null;
    }

    public void setData(ByteData data) {
    }

    public void setMimeType(String mimeType) {
    }

    public void setType(int type) {
    }
}
