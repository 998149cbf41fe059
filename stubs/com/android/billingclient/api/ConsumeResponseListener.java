package com.android.billingclient.api;

/** Stand-in for Play Billing's ConsumeResponseListener: the end of a consume. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
