// Stand-in for the kotlin suspend lambda of FlowKt.launchIn/collect: collects source into block.
package unnamed;

public final class CollectBlock implements Request {
    public final DataSource source;
    public final Request block;

    public CollectBlock(DataSource source, Request block, Resumable completion) {
        this.source = source;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
