// Stand-in for kotlinx.coroutines.internal CoroutineStackFrame marker class (_COROUTINE._BOUNDARY).
package unnamed;

public final class CoroutineBoundary {
}
