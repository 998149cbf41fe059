// Stand-in for Guava AsyncFunction / Function.
package unnamed;

public interface Function {
    Object apply(Object input);
}
