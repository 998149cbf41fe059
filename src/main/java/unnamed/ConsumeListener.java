/*
 * Called by the Play Billing client when consuming a purchase finishes. It uses the payload and
 * purchase time that were captured when the listener was created.
 */
package unnamed;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import gmin.app.personalradar.free.PurchaseProdAct;

/** A consumed purchase: its time is stored (the ad-free period) and "<package>.pu" is broadcast. */
public final class ConsumeListener implements ConsumeResponseListener {
    public final PurchaseProdAct activity;
    public final String developerPayload;
    public final long purchaseTime;

    public ConsumeListener(PurchaseProdAct activity, String developerPayload, long purchaseTime) {
        this.activity = activity;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Only response code 0 (OK) saves the time and broadcasts. Any other code leaves stored
        // state unchanged.
        if (result.responseCode != 0) return;
        activity.savePurchaseTime(developerPayload, purchaseTime);
        // The broadcast is sent after the time is saved, so receivers see the new ad-free period.
        BroadcastHelper.getInstance(activity).sendBroadcast(new Intent(activity.getPackageName() + ".pu"));
    }
}
