// Stand-in for com.google.firebase.concurrent.UiExecutor (the INSTANCE ComponentFactory kind 16 returns).
package unnamed;

public final class NoOpFactory {
    public static final NoOpFactory INSTANCE = new NoOpFactory();
}
