// Stand-in for the kotlin Function2 that CoroutineContext.fold takes.
package unnamed;

public interface FoldFunction {
}
