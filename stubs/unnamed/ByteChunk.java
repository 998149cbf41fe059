// Stand-in for protobuf-lite ByteString (second shaded copy), EventProto's bytes payload.
package unnamed;

public final class ByteChunk {
}
