package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient, under the short member names the app calls: f =
 * startConnection, d = queryPurchasesAsync, e = querySkuDetailsAsync, a = consumeAsync. No store
 * is reached: it answers unpaid. The connection succeeds, a details query answers with details made
 * from the queried ids, and a purchase exists only when a test's own call to {@link #setPurchase}
 * made one; a purchase flow without it ends cancelled.
 */
public final class BillingClient {
    private static Purchase purchase;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(Builder builder) {
        purchasesUpdatedListener = builder.c;
    }

    /** Test hook: the purchase the store knows of (null for none). */
    public static void setPurchase(Purchase testPurchase) {
        purchase = testPurchase;
    }

    public void f(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public void d(PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        if (purchase != null) list.add(purchase);
        listener.onQueryPurchasesResponse(new BillingResult(0, ""), list);
    }

    public void e(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.b) list.add(new SkuDetails(sku, params.a));
        listener.onSkuDetailsResponse(new BillingResult(0, ""), list);
    }

    public void a(ConsumeResponseListener listener, ConsumeParams params) {
        if (purchase != null && purchase.purchaseToken.equals(params.a)) {
            purchase = null;
            listener.onConsumeResponse(new BillingResult(0, ""), params.a);
        } else {
            listener.onConsumeResponse(new BillingResult(8, "Item not owned"), params.a);
        }
    }

    /** Buys the product: ends cancelled (1) unless a test set a purchase of it. */
    public void launchBillingFlow(Activity activity, SkuDetails details) {
        if (purchase != null && purchase.sku.equals(details.sku)) {
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(0, ""), list);
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null);
        }
    }

    /** Stand-in for BillingClient.Builder: c = the purchases-updated listener, a = pending params. */
    public static final class Builder {
        public PurchasesUpdatedListener c;
        public PendingPurchasesParams a;

        public Builder(Context context) {}

        public BillingClient a() {
            if (a == null) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            if (c == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(this);
        }
    }
}
