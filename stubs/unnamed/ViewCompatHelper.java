// Stand-in for androidx.core.view.ViewCompat: the accessibility action id table.
package unnamed;

public final class ViewCompatHelper {
    public static final int[] accessibilityActionIds = new int[0];
}
