// Stand-in for protobuf-lite's R8-outlined MethodToInvoke ordinal lookup and StringBuilder concat helper.
package unnamed;

public final class StringUtils {
    public static int methodOrdinal(int method) {
        return method - 1;
    }

    public static String concat(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }
}
