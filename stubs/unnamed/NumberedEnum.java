// Stand-in for protobuf-lite Internal.EnumLite.
package unnamed;

public interface NumberedEnum {
    int getNumber();
}
