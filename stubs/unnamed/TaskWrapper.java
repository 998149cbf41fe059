// Stand-in for an R8-merged kotlinx flow lambda (kind 11: DataSourceWrapper's collector wrapper).
package unnamed;

public final class TaskWrapper implements Request {
    public final Request block;
    public final Object state;
    public final int kind;

    public TaskWrapper(Request block, Object state, int kind) {
        this.block = block;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return block.invoke(first, second);
    }
}
