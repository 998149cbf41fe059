// Stand-in for GMS AdvertisingIdClient; reads nothing.
package unnamed;

import android.content.Context;
import java.io.IOException;

public final class AdvertisingIdReader {
    public static Object read(Context context) throws IOException, ServicesUnavailableException {
        throw new ServicesUnavailableException();
    }
}
