// Stand-in for Google Mobile Ads SDK internal video command sender; sends nothing.
package unnamed;

import java.util.HashMap;

public class VideoCommandSender {
    public final Channel channel = new Channel();

    public static final class Channel {
        public void send(String name, HashMap params) {
        }
    }
}
