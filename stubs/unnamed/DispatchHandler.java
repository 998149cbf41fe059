// Stand-in for an R8-merged kotlin lambda class (ThemeUtils.DEFAULT_HANDLER is kind 18).
package unnamed;

public final class DispatchHandler {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }
}
