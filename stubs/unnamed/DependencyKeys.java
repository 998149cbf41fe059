// Stand-in for com.google.firebase.components.Qualified.unqualified.
package unnamed;

public final class DependencyKeys {
    /**
     * Returns cls itself; Firebase wraps it in a Qualified.
     */
    public static Object forClass(Class cls) {
        return cls;
    }
}
