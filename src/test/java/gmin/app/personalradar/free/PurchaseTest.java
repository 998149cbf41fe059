/*
 * Checks the purchase screen and the ad-free rule. The static BillingClient.setPurchase decides
 * what a buy click gets back. Ad-free state is read through AppUtils.isAdFree from long timestamps
 * stored in the preferences named after the package, one per key. The purchase is cleared after
 * each test.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.BroadcastHelper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noPurchase() {
        // setPurchase holds static state, so clearing it keeps one test's purchase from reaching
        // the next.
        BillingClient.setPurchase(null);
    }

    @Test
    public void showsProductUnpaidAndBuysWithTestPurchase() {
        PurchaseProdAct act = Robolectric.buildActivity(PurchaseProdAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button buy = act.findViewById(R.id.buy_btn);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // With no purchase set, the button shows the product id, and a click leaves the app with
        // ads.
        assertEquals("adb.181", buy.getText().toString());
        buy.performClick();
        assertFalse(AppUtils.isAdFree(app));

        long now = System.currentTimeMillis();
        BillingClient.setPurchase(new Purchase("adb.181", "token-1", "payload-1", now));
        List<String> seen = new ArrayList<>();
        BroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { seen.add(i.getAction()); }
        }, new IntentFilter(app.getPackageName() + ".pu"));
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful buy stores the purchase time under the purchase's payload key, here
        // "payload-1", in the package-named preferences. It also sends exactly one broadcast with
        // the package name plus ".pu".
        assertEquals(now, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getLong("payload-1", 0));
        assertEquals(1, seen.size());
        assertTrue(AppUtils.isAdFree(app));
        // ad-free: the main screen puts no banner up
        ScanListAct main = Robolectric.buildActivity(ScanListAct.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.adViewContainer).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adViewContainer)).getChildCount());
    }

    @Test
    public void offlineShowsNoNetworkAndButtonsReloadOrClose() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen is expected to show the no-network text and hide the
        // buy button.
        shadowOf(cm).setActiveNetworkInfo(null);
        PurchaseProdAct act = Robolectric.buildActivity(PurchaseProdAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = act.findViewById(R.id.progress_spinner_tv);
        assertEquals(app.getString(R.string.text_NoNetworkConn), status.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.buy_btn).getVisibility());

        act.findViewById(R.id.reload_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseProdAct.class.getName(), restart.getComponent().getClassName());
        // Reload restarts the purchase screen with "rst" 1 and finishes the current one. Cancel on
        // a second instance only finishes it.
        assertEquals(1, restart.getIntExtra("rst", 0));
        assertTrue(act.isFinishing());

        PurchaseProdAct other = Robolectric.buildActivity(PurchaseProdAct.class).setup().get();
        other.findViewById(R.id.cancel_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adFreeOnlyWithin181DaysOfAPurchaseSince2018() {
        android.content.SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // The keys are arbitrary names, so every long stored in these preferences is weighed. A
        // timestamp 181 days and one second old, one a day in the future and one at 1000 ms must
        // not count. One 180 days old must make the app ad-free.
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();
        prefs.edit().putLong("old", now - 181 * day - 1000).putLong("future", now + day).putLong("early", 1000L).commit();
        assertFalse(AppUtils.isAdFree(app));
        prefs.edit().putLong("recent", now - 180 * day).commit();
        assertTrue(AppUtils.isAdFree(app));
    }
}
