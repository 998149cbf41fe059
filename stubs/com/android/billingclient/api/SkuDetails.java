package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails: the product id and type it was queried by. */
public final class SkuDetails {
    public final String sku;
    public final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
