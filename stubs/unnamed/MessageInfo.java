// Stand-in for protobuf-lite MessageInfo.
package unnamed;

public interface MessageInfo {
}
