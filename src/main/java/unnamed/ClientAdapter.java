/*
 * A BaseTask subclass that hands its GeneratedMessageBase straight to the superclass constructor.
 */
package unnamed;

public final class ClientAdapter extends BaseTask {
    public ClientAdapter(GeneratedMessageBase base) {
        super(base);
    }
}
