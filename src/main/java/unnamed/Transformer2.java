/*
 * Single-method interface that turns an Output into a result object of any type.
 */
package unnamed;

public interface Transformer2 {
    Object transform(Output output);
}
