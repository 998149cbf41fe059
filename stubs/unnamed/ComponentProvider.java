// Stand-in for com.google.firebase.components.ComponentFactory.
package unnamed;

public interface ComponentProvider {
    Object create(BroadcastHelper container);
}
