// Stand-in for an R8-merged kotlin lambda class (ThemeUtils.DEFAULT_ACTION is kind 21).
package unnamed;

public final class DispatchAction {
    public final int kind;

    public DispatchAction(int kind) {
        this.kind = kind;
    }
}
