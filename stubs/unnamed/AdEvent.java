// Stand-in for Google Mobile Ads SDK internal ad event.
package unnamed;

public class AdEvent {
}
