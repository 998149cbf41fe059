// Stand-in for Google Mobile Ads SDK internal view callback payload.
package unnamed;

public class CallbackPayload {
}
