package unnamed;

/** Appends two last strings and returns the built text. */
public final class StringJoinHelper {
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
