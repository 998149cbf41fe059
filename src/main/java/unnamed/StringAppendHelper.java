package unnamed;

/** Appends four strings in a row (the share text's map links). */
public final class StringAppendHelper {
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
