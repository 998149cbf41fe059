// Stand-in for a generated protobuf-lite message, one member of EventProto's payload oneof.
package unnamed;

public final class EventPayloadSigma {
}
