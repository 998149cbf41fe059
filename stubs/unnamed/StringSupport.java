// Stand-in for an R8-outlined StringBuilder concat helper shared by library code.
package unnamed;

public final class StringSupport {
    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
