// Stand-in for protobuf-lite UnknownFieldSetLite (third shaded copy).
package unnamed;

public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet();
}
