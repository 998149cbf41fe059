/*
 * Receives the product query's answer and stores the list in PurchaseProdAct's static fields. It
 * then posts to the activity's handler, which swaps the spinner for a buy button labelled with the
 * first product's SKU.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import gmin.app.personalradar.free.PurchaseProdAct;
import gmin.app.personalradar.free.R;

/** The product query's answer: the product is shown on the buy button, which starts the purchase. */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final PurchaseProdAct activity;

    public SkuDetailsListener(PurchaseProdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        // A non-zero response code, or a null or empty list, leaves the screen as it is, so a
        // pending TimeoutTimer can still show the no-network text.
        if (result.responseCode != 0 || details == null || details.isEmpty()) return;
        PurchaseProdAct.productDetails = new ArrayList<>(details);
        // Setting this flag makes a pending TimeoutTimer run do nothing.
        PurchaseProdAct.detailsLoading = true;
        final SkuDetails product = details.get(0);
        activity.handler.post(() -> {
            activity.findViewById(R.id.progress_spinner).setVisibility(View.GONE);
            Button buy = activity.findViewById(R.id.buy_btn);
            buy.setText(product.sku);
            buy.setVisibility(View.VISIBLE);
            buy.setOnClickListener(v -> activity.billingClient.launchBillingFlow(activity, product));
        });
    }
}
