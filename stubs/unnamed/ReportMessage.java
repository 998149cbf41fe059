// Stand-in for Google Mobile Ads SDK internal screenshot report message (protobuf-lite).
package unnamed;

public final class ReportMessage extends BaseMessage {
    @Override
    public Object dynamicMethod(int method) {
        return null;
    }

    public void setImage(ImageMessage image) {
    }
}
