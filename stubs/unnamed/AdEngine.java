// Stand-in for Google Mobile Ads SDK internal ad engine (event queue and dispatcher).
package unnamed;

public class AdEngine {
    public final Core core = new Core();

    public static final class Core {
        public final EventQueue eventQueue = new EventQueue();
        public final EventDispatcher eventDispatcher = new EventDispatcher();
    }
}
