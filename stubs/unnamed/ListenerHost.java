// Stand-in for Google Mobile Ads SDK internal listener host.
package unnamed;

public class ListenerHost {
}
