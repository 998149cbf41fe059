// Stand-in for protobuf-lite Internal.ProtobufList (also ItemList).
package unnamed;

public interface ProtoList {
}
