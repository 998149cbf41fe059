// Stand-in for a kotlin Function0 (connection factory) used by Room.
package unnamed;

public interface ValueFactory<T> {
    T create();
}
