package com.android.billingclient.api;

/** Stand-in for Play Billing's ConsumeParams: a = the purchase token. */
public final class ConsumeParams {
    public String a;

    public ConsumeParams(int unused) {}
}
