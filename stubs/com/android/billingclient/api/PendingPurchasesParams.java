package com.android.billingclient.api;

/** Stand-in for Play Billing's PendingPurchasesParams (one-time products allowed pending). */
public final class PendingPurchasesParams {
    /** Stand-in for its Builder. */
    public static final class Builder {
        public Builder(int unused) {}
    }
}
