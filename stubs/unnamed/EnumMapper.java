// Stand-in for a generated protobuf-lite enum's forNumber mapping (stored int to enum value).
package unnamed;

public final class EnumMapper {
    public static int toValue(int stored) {
        return stored + 1;
    }
}
