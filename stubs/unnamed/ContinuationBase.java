// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (only its name is read).
package unnamed;

public abstract class ContinuationBase {
}
