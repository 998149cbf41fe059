// Stand-in for com.google.android.exoplayer2.util.Util's CRC-8 table and a label.
package unnamed;

public final class CodecUtil {
    public static final int[] CRC8_TABLE = new int[256];
    public static final String LABEL = "";
}
