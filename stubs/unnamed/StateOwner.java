// Stand-in for the androidx view whose class loader SavedState falls back to.
package unnamed;

public class StateOwner {
}
