// Stand-in for the unidentified target passed to ReflectiveCallable.invoke.
package unnamed;

public interface TargetContext {
}
