// Stand-in for androidx.activity.ImmLeaksCleaner's reflected-field state.
package unnamed;

public class ImmFieldState {
    public static final ImmFieldState unavailable = new ImmFieldState();
}
