// Stand-in for the unidentified target passed to ReflectiveCallable.invoke (gaps.md L13).
package unnamed;

public interface TargetContext {
}
