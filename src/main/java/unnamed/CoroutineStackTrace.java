/*
 * Runs a one-time static setup. It sets MARKER to 0, builds a stack frame named after the
 * coroutine boundary class, and resolves two class names. Each class-name lookup is wrapped so
 * that a thrown error becomes a FailureResult. ResultUtil.exceptionOrNull then replaces a failed
 * lookup with a fixed fallback name.
 */
package unnamed;

public abstract class CoroutineStackTrace {
    public static final int MARKER;

    static {
        MARKER = 0;

        Throwable t = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        StackTraceElement frame = t.getStackTrace()[0];
        // The file name and line come from element 0 of a fresh exception's trace, which is the
        // initializer's own frame.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", frame.getFileName(), frame.getLineNumber());

        // Class names fall back to fixed values when they cannot be resolved.
        Object continuationClassName;
        try {
            continuationClassName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable e) {
            continuationClassName = new FailureResult(e);
        }
        // exceptionOrNull is non-null only after a failed lookup, so the cast otherwise receives
        // the resolved String.
        String baseContinuationImplClassName = (String) (ResultUtil.exceptionOrNull(continuationClassName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : continuationClassName);

        Object coroutineImplClassName;
        try {
            coroutineImplClassName = CoroutineStackTrace.class.getCanonicalName();
        } catch (Throwable e) {
            coroutineImplClassName = new FailureResult(e);
        }
        String stackTraceRecoveryClassName = (String) (ResultUtil.exceptionOrNull(coroutineImplClassName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : coroutineImplClassName);
    }
}
