/*
 * Receives the result of a Play Billing purchase flow and passes each purchase's token, developer
 * payload and purchase time to PurchaseProdAct.consumePurchase.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import gmin.app.personalradar.free.PurchaseProdAct;

/** The end of a purchase flow: each bought product is consumed, which stores its time. */
public final class BillingStateListener implements PurchasesUpdatedListener {
    public final PurchaseProdAct activity;

    public BillingStateListener(PurchaseProdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Response code 0 is BillingResponseCode.OK; a failed or cancelled flow, or a null
        // purchase list, consumes nothing.
        if (result.responseCode != 0 || purchases == null) return;
        for (Purchase purchase : purchases) {
            activity.consumePurchase(purchase.purchaseToken, purchase.developerPayload, purchase.purchaseTime);
        }
    }
}
