/*
 * Runs the in-app purchase screen around a Play Billing client. onCreate registers a
 * PurchaseReceiver for broadcasts whose action is the package name plus ".pu", wires the reload
 * and cancel buttons, builds the BillingClient with the state and purchases listeners, and starts
 * a TimeoutTimer. onResume hands the client a fresh MapSettings(17) and shows or hides the
 * no-network message. queryProductDetails posts status updates to the UI handler, resets the
 * shared static results and requests details for one SKU. consumePurchase sends a purchase token
 * to the client, and savePurchaseTime stores a time keyed by its payload. All three lock the same
 * activity instance, so for one activity they never overlap.
 */
package gmin.app.personalradar.free;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDbSetup;
import unnamed.BaseActivity;
import unnamed.BillingStateListener;
import unnamed.BroadcastHelper;
import unnamed.ConsumeListener;
import unnamed.ErrorLog;
import unnamed.MapSettings;
import unnamed.NetworkUtil;
import unnamed.PurchaseButtonListener;
import unnamed.PurchaseReceiver;
import unnamed.PurchaseStatusRunnable;
import unnamed.PurchasesListener;
import unnamed.SkuDetailsListener;
import unnamed.ThemeUtils;
import unnamed.TimeoutTimer;

public class PurchaseProdAct extends BaseActivity {
    public BillingClient billingClient;
    public Handler handler;
    public TimeoutTimer timeoutTimer;
    public final PurchasesListener purchaseListener = new PurchasesListener(8, this);
    public final BillingStateListener billingStateListener = new BillingStateListener(this);

    public IntentFilter purchaseFilter;
    public PurchaseReceiver purchaseReceiver;
    public BroadcastHelper broadcastManager;
    /**
     * These are static, so the loading flag and both lists are shared by every instance;
     * queryProductDetails resets the flag and empties the lists when they exist.
     */
    public static boolean detailsLoading;
    public static List productDetails;
    public static List purchasedList;

    public int launchYear = 2018;
    /**
     * Holds the wall-clock time at which onCreate started the timeout timer.
     */
    public long startTime = 0L;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply saved theme to Activity instance
        ThemeUtils.applyActivityTheme(this);
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set layout
        setContentView(R.layout.purchases_act);
        ThemeUtils.applyEdgeToEdge(this);


        handler = new Handler();
        broadcastManager = BroadcastHelper.getInstance(this);
        // register receiver for the ".pu" broadcast
        purchaseFilter = new IntentFilter(getPackageName() + ".pu");
        purchaseReceiver = new PurchaseReceiver(3, this);
        broadcastManager.registerReceiver(purchaseReceiver, purchaseFilter);

        findViewById(R.id.reload_btn).setOnClickListener(new PurchaseButtonListener(this, 0));
        findViewById(R.id.cancel_btn).setOnClickListener(new PurchaseButtonListener(this, 1));

        BillingClient.Builder builder = new BillingClient.Builder(this);
        // The state listener is set on the builder before the client is built; the purchases
        // listener is attached to the built client afterwards.
        builder.c = billingStateListener;
        new PendingPurchasesParams.Builder(0);
        builder.a = new PendingPurchasesParams();
        billingClient = builder.a();
        billingClient.f(purchaseListener);
        billingClient.d(new AppDbSetup(17));

        startTime = System.currentTimeMillis();
        timeoutTimer = new TimeoutTimer(this);
        // The timer is started only here, so once onStop cancels it, it is not restarted when the
        // activity comes back.
        timeoutTimer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancel and unregister failures are swallowed, so one failing cannot keep the other from
        // running.
        if(timeoutTimer != null) {
            try {
                timeoutTimer.cancel();
            } catch(Exception e) {}
        }
        if(purchaseReceiver != null) {
            try {
                broadcastManager.unregisterReceiver(purchaseReceiver);
            } catch(Exception e) {}
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(billingClient != null)
            billingClient.d(new MapSettings(17));

        // A status of 0 from NetworkUtil means no connection, and the message replaces the
        // spinner. Otherwise only the message is cleared and hidden, and the spinner keeps
        // whatever visibility it had.
        if(NetworkUtil.getNetworkStatus(this) == 0) {
            ((TextView)findViewById(R.id.progress_spinner_tv)).setText(getString(R.string.text_NoNetworkConn));
            ((TextView)findViewById(R.id.progress_spinner_tv)).setVisibility(View.VISIBLE);
            findViewById(R.id.progress_spinner).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(R.id.progress_spinner_tv)).setText("");
            ((TextView)findViewById(R.id.progress_spinner_tv)).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if(timeoutTimer != null) {
            try {
                timeoutTimer.cancel();
            } catch(Exception e) {}
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeUtils.applyEdgeToEdge(this);
    }

    // query Play Store for product detail
    public static void queryProductDetails(PurchaseProdAct holderInstance) {
        // Locks the passed activity, the same monitor that consumePurchase and savePurchaseTime
        // hold, so a details request cannot interleave with a consume or a preference write for
        // that activity.
        synchronized(holderInstance) {
            // Status updates go through the activity's Handler, so the views change on its thread
            // and not on the thread that calls this method.
            holderInstance.handler.post(new PurchaseStatusRunnable(holderInstance, 1));

            // Without a network the method stops after posting status 2, before the lists are
            // cleared, so results from an earlier query stay in place.
            if (NetworkUtil.getNetworkStatus(holderInstance) == 0) {
                holderInstance.handler.post(new PurchaseStatusRunnable(holderInstance, 2));
                return;
            }
            holderInstance.handler.post(new PurchaseStatusRunnable(holderInstance, 3));

            detailsLoading = false;
            if(productDetails != null)
                productDetails.clear();
            if(purchasedList != null)
                purchasedList.clear();

            ArrayList skuList = new ArrayList<>();
            skuList.add("adb.181");
            SkuDetailsParams.Builder params = new SkuDetailsParams.Builder(0);
            // The builder gets a copy of the list, so later changes to skuList do not reach the
            // request.
            params.b = new ArrayList<>(skuList);
            params.a = "inapp";
            SkuDetailsParams detailsParams = null;
            // The params are built only when both the type and the SKU list are set; otherwise the
            // missing part is logged and null is passed on to billingClient.e.
            if (params.a != null) {
                if (params.b != null) {
                    detailsParams = new SkuDetailsParams();
                    detailsParams.a = params.a;
                    detailsParams.b = params.b;
                } else {
                    ErrorLog.error("SKU list must be set");
                }
            } else {
                ErrorLog.error("SKU type must be set");
            }
            holderInstance.billingClient.e(detailsParams, new SkuDetailsListener(holderInstance));
        }
    }

    public final synchronized void consumePurchase(String purchaseToken, String developerPayload, long purchaseTime) {
        // Returns silently when no client exists, but a missing token is a caller error and
        // throws.
        if(billingClient == null)
            return;

        if(purchaseToken == null)
            throw new IllegalArgumentException("Purchase token must be set");

        // mark the purchase as consumed
        ConsumeParams params = new ConsumeParams(0);
        params.a = purchaseToken;
        // The payload and time are held by the ConsumeListener; the params carry only the token.
        billingClient.a(new ConsumeListener(this, developerPayload, purchaseTime), params);
    }
    public final synchronized void savePurchaseTime(String developerPayload, long purchaseTime) {
      // The preferences file is named after the package, and each time is stored under its
      // developer payload, so a second save with the same payload overwrites the first.
      SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(developerPayload, purchaseTime);
      // commit writes synchronously and blocks the calling thread until the write finishes.
      editor.commit();
    }
}
