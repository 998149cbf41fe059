// Stand-in for Google Mobile Ads SDK IClearcut.
package unnamed;

import android.os.IInterface;

public interface ClearcutLogger extends IInterface {
}
