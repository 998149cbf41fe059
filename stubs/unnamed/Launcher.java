// Stand-in for kotlinx.coroutines BuildersKt.launch; starts nothing.
package unnamed;

public final class Launcher {
    public static Object launch(TaskScope scope, Request block, int start) {
        return null;
    }
}
