/*
 * Binder interface for reporting paid-event values and asking whether the listener is enabled.
 */
package unnamed;

import android.os.IInterface;

public interface OnPaidEventListener extends IInterface {
    void onPaidEvent(PaidEventValue value);

    boolean isEnabled();
}
