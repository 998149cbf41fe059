package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

import gmin.app.personalradar.free.PurchaseProdAct;

/**
 * One class behind several small callbacks, chosen by kind. Kind 12: the map screen's settings
 * holder, made in MapOsmSetLocAct_rdr.onCreate and not read afterwards.
 * Kind 20: the consent form's load-failure listener that ScanListAct.loadConsentForm hands to
 * the (stand-in) form loader, which never calls it.
 * Kind 17: the purchase screen's purchases query; it keeps the owned purchases.
 */
public final class MapSettings implements PurchasesResponseListener {
    public final int kind;

    public MapSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (kind == 17 && billingResult.responseCode == 0) PurchaseProdAct.purchasedList = new ArrayList(list);
    }
}
