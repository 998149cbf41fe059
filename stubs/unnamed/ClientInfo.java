// Stand-in for Google Mobile Ads SDK internal client info.
package unnamed;

public class ClientInfo {
}
