package unnamed;

/** Stand-in for androidx.core.view.ViewCompat's accessibility action id table. */
public final class ViewSupport {
    public static final int[] IDS = new int[32];

    private ViewSupport() {}
}
