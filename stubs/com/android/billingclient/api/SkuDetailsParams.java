package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsParams: a = product type, b = product ids. */
public final class SkuDetailsParams {
    public String a;
    public List<String> b;

    /** Stand-in for its Builder, with the same two fields. */
    public static final class Builder {
        public String a;
        public List<String> b;

        public Builder(int unused) {}
    }
}
