/*
 * Fans out a set of collection tasks onto an executor and joins their results. The constructor
 * picks the task set once, from one of three providers, according to the source kind.
 * collectResults first reads the feature's enabled flag, then the registry's initialized flag.
 * When the feature is disabled, it returns an already failed result. When the registry is not
 * ready, one fallback step runs asynchronously. When both are ready, every task is submitted and
 * the futures are combined under a completion step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiFetchTask {

    public final ListeningExecutor executor;
    public final FeatureState state;
    public final MethodRegistry registry;
    public final TargetContext context;
    public final TraceFactory traceFactory;

    /**
     * The raw Set is filled in the constructor; collectResults treats each element as a
     * CollectTask.
     */
    public final Set tasks;
    public final String name;

    public MultiFetchTask(ListeningExecutor executor,
                          FeatureState state,
                          MethodRegistry registry,
                          SourceKind type,
                          String name,
                          TargetContext context,
                          SetProvider activeTasks,
                          SetProvider completedTasks,
                          SetProvider waitingTasks,
                          TraceFactory traceFactory) {
        this.executor = executor;
        this.state = state;
        this.name = name;
        this.registry = registry;
        this.context = context;
        this.traceFactory = traceFactory;

        // Ordinals 0, 1 and 2 select the active, completed and waiting provider. Any other ordinal
        // does not finish construction: the helper is called, and throw null raises a
        // NullPointerException if the helper returns.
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
        // Each flag is read under its own object's lock. The locks are not held together, so the
        // state may change between the two checks.
        synchronized (state) {
            enabled = state.enabled;
        }
        if (enabled) {
            boolean initialized;
            synchronized (registry) {
                initialized = registry.initialized;
            }
            if (initialized) {
                // One future is created per task. An empty set yields an empty combined list.
                List futures = new ArrayList<>(tasks.size());
                for (CollectTask task : (Set<CollectTask>) tasks) {
                    futures.add(executor.submit(task));
                }

                ImmutableSeq combined = ImmutableSeq.copyOf(futures);
                FetchStep callback = new FetchStep(this, 0);
                DirectRunner directRunner = DirectRunner.INSTANCE;
                CombinedFuture result = new CombinedFuture(combined, false, false);
                CombinedTask combinedTask = new CombinedTask(result, callback, directRunner);
                // The completion task is attached to result before init is called.
                result.task = combinedTask;
                result.init();
                return result;
            } else {
                // When the registry is not initialized, FetchStep variant 1 runs on the executor
                // instead of the tasks being submitted.
                return FutureUtil.callAsync(new FetchStep(this, 1), executor);
            }
        } else {
            // When the feature is disabled, an already failed result is returned, with the message
            // "7".
            String message = Integer.toString(7);
            return FutureUtil.failed(message);
        }
    }
}
