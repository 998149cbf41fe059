package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import gmin.app.personalradar.free.PurchaseProdAct;

/** Kind 8: the purchase screen's billing connection; once it is up, the product is queried. */
public final class PurchasesListener implements BillingClientStateListener {
    public final int kind;
    public final PurchaseProdAct activity;

    public PurchasesListener(int kind, PurchaseProdAct activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == 0) PurchaseProdAct.queryProductDetails(activity);
    }
}
