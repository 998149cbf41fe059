// Stand-in for an unidentified library listener of active/inactive switches (gaps.md L13).
package unnamed;

public interface ActiveListener {
    void setActive(boolean active);
}
