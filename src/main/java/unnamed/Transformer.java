/*
 * Single-method interface that turns any object into an Output.
 */
package unnamed;

public interface Transformer {
    Output transform(Object object);
}
