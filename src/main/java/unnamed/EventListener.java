/*
 * A callback contract that receives incoming messages and separate status updates.
 */
package unnamed;

public interface EventListener {

    void onMessage(IncomingMessage message);

    void onStatus(StatusInfo status);
}
