/*
 * DataProvider decorator: getData passes straight through, while fetch wraps each Request in a new
 * TaskWrapper (null, 11) before delegating with the same continuation.
 */
package unnamed;

public final class DataSourceWrapper implements DataProvider {
    public final DataProvider delegate;

    public DataSourceWrapper(DataProvider dataProvider) {
        this.delegate = dataProvider;
    }

    @Override
    public final DataHolder getData() {
        return this.delegate.getData();
    }

    @Override
    public final Object fetch(Request request, ContinuationImpl continuation) {
        TaskWrapper taskWrapper = new TaskWrapper(request, null, 11);
        return this.delegate.fetch(taskWrapper, continuation);
    }
}
