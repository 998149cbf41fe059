// Stand-in for the value type of a kotlinx flow's getData().
package unnamed;

public interface DataHolder {
}
