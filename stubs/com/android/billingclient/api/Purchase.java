/*
 * Plain fields; the real Purchase parses JSON instead.
 */
package com.android.billingclient.api;

/** Stand-in for Play Billing's Purchase. */
public final class Purchase {
    public final String sku;
    public final String purchaseToken;
    public final String developerPayload;
    public final long purchaseTime;

    public Purchase(String sku, String purchaseToken, String developerPayload, long purchaseTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
    }
}
