/*
 * Two shared State constants, both built with the same number 3.
 */
package unnamed;

public abstract class StateConstants {

    public static final State NONE = new State("NONE", 3);
    public static final State PENDING = new State("PENDING", 3);
}
