/*
 * Callback contract: bind a payload, cancel, or hide.
 */
package unnamed;

public interface ViewCallback {
    void bind(CallbackPayload payload);

    void cancel();

    void hide();
}
