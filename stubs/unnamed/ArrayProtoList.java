// Stand-in for protobuf-lite ProtobufArrayList and its EMPTY list (also EmptyProtoLists).
package unnamed;

public final class ArrayProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY = new ArrayProtoList();
}
