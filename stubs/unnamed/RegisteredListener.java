// Stand-in for Google Mobile Ads SDK internal registered listener.
package unnamed;

public class RegisteredListener {
}
