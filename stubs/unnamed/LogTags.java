// Stand-in for Google Mobile Ads SDK internal log tag.
package unnamed;

public final class LogTags {
    public static final String TAG = "Ads";
}
