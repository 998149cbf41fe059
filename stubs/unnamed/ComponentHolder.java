package unnamed;

/**
 * Stand-in for the consent SDK's component holder: the container of a form's components.
 */
public final class ComponentHolder {
    public Object container;
    public Object instance;
}
