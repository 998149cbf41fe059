// Stand-in for an unidentified library listener of active/inactive switches.
package unnamed;

public interface ActiveListener {
    void setActive(boolean active);
}
