// Stand-in for com.google.android.exoplayer2.util.Util's device description.
package unnamed;

public final class DeviceInfo {
    public static final String DESCRIPTION = "";
}
