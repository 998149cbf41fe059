// Stand-in for kotlinx.coroutines CoroutineExceptionHandlerKt.handleCoroutineException.
package unnamed;

public final class ExceptionHandlers {
    public static void handle(ContextChain context, Throwable exception) {
        Thread thread = Thread.currentThread();
        // Ignores the context's CoroutineExceptionHandler, unlike kotlinx.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
