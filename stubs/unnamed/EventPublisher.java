// Stand-in for com.google.firebase.platforminfo.LibraryVersion (the set ComponentFactory kind 9 gathers).
package unnamed;

public interface EventPublisher {
}
