package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetailsResponseListener: the answer to a details query. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> details);
}
