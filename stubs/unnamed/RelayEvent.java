// Stand-in for ExoPlayer's posted relay event (kind 5 = audio session id).
package unnamed;

public class RelayEvent implements Runnable {
    public RelayEvent(int kind, EventRelay relay, Object value) {
    }

    @Override
    public void run() {
    }
}
