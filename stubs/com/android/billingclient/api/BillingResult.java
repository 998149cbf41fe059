package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult: a response code (0 = OK) and a debug message. */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
