// Stand-in for an R8-merged kotlin lambda class (ThemeUtils.DEFAULT_FUNCTION is kind 15).
package unnamed;

public final class DispatchFunction {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }
}
