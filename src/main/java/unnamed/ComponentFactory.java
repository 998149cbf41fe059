/*
 * Two jobs share this class. Its static helpers each throw one kind of runtime exception, and the
 * message is always the string argument followed by the object arguments in order, whatever order
 * the parameters are declared in. As a ComponentProvider, the index given at construction decides
 * what create builds from the container: registrar components, an event publisher set backed by a
 * shared cache, one of three scheduled executors, or a no-op factory.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ComponentProvider {
    public final int index;

    public ComponentFactory(int index) {
        this.index = index;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is str then obj, so ("x", "Bad: ") gives "Bad: x".
     */
    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgumentWithTwo(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentWithThree(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Appends to the caller's builder, so the message is whatever the caller has built so far
     * followed by obj.
     */
    public static void throwIllegalArgumentFrom(StringBuilder sb, Object obj) {
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalArgumentConcat(String str, Object obj, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateNoMessage() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateAppended(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateWithTwo(String str, Object obj, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentAppended(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Creates a checked IOException and rethrows it unchecked, so callers need no throws clause.
     */
    public static void throwIo(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateConcat(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(message);
    }

    @Override
    public Object create(BroadcastHelper container) {
        // Indexes 0, 9, 13, 14, 15 and 16 have their own cases, and every other index goes to the
        // installations registrar.
        switch (this.index) {
            case 0:
                return AbtRegistrar.a(container);
            case 9:
                Set publishers = container.setOf(DependencyKeys.forClass(EventPublisher.class));
                // Double-checked creation: the second read inside the lock keeps two threads from
                // each building and publishing their own cache.
                DependencyCache cache = DependencyCache.instance;
                if (cache == null) {
                    synchronized (DependencyCache.class) {
                        cache = DependencyCache.instance;
                        if (cache == null) {
                            cache = new DependencyCache(0);
                            DependencyCache.instance = cache;
                        }
                    }
                }
                return new EventPublisherSet(publishers, cache);
            case 13:
                // Cases 13 to 15 return the background, blocking and lite executors from their
                // lazy holders.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 16:
                LazyValue executors = ExecutorsRegistrar.BG_EXECUTOR;
                return NoOpFactory.INSTANCE;
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime; the RuntimeException return type only
        // lets callers write throw sneakyThrow(...) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
