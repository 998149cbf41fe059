package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiFetchTask {

    public final ListeningExecutor config;
    public final FeatureState state;
    public final MethodRegistry store;
    public final TargetContext executor;
    public final TraceFactory handler;

    public final Set tasks;
    public final String name;

    public MultiFetchTask(ListeningExecutor config,
                          FeatureState state,
                          MethodRegistry store,
                          SourceKind type,
                          String name,
                          TargetContext executor,
                          SetProvider activeTasks,
                          SetProvider completedTasks,
                          SetProvider waitingTasks,
                          TraceFactory handler) {
        this.config = config;
        this.state = state;
        this.name = name;
        this.store = store;
        this.executor = executor;
        this.handler = handler;

        switch (type.ordinal()) {
            case 0:
                tasks = activeTasks.get();
                break;
            case 1:
                tasks = completedTasks.get();
                break;
            case 2:
                tasks = waitingTasks.get();
                break;
            default:
                ComponentFactory.throwIllegalStateNoMessage();
                throw null;
        }
    }

    public final PendingResult collectResults() {
        boolean enabled;
        synchronized (state) {
            enabled = state.enabled;
        }
        if (enabled) {
            boolean initialized;
            synchronized (store) {
                initialized = store.initialized;
            }
            if (initialized) {
                List futures = new ArrayList<>(tasks.size());
                for (CollectTask task : (Set<CollectTask>) tasks) {
                    futures.add(config.submit(task));
                }

                ImmutableSeq combined = ImmutableSeq.copyOf(futures);
                FetchStep callback = new FetchStep(this, 0);
                DirectRunner launchType = DirectRunner.INSTANCE;
                CombinedFuture result = new CombinedFuture(combined, false, false);
                CombinedTask h = new CombinedTask(result, callback, launchType);
                result.task = h;
                result.init();
                return result;
            } else {
                return FutureUtil.callAsync(new FetchStep(this, 1), config);
            }
        } else {
            String message = Integer.toString(7);
            return FutureUtil.failed(message);
        }
    }
}
