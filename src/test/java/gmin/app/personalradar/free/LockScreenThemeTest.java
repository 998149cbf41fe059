/*
 * Drives the lock-screen, theme and permissions activities under Robolectric against a database
 * rebuilt before each test, checking what they show and what they send. Peer found flags are
 * written into db_tbl_peer with raw SQL. The lock-screen list is then expected to hold one row per
 * found (green) or lost (red) peer, and to rebuild when the gmin.app.justarived.BROADCAST intent
 * goes through BroadcastHelper. The theme tests click through the picker, then read the "ati"
 * preference and the "idx" result that ScanListAct turns into a restart in the chosen style. The
 * permissions test feeds denied and granted answers to GetPermissionsActivity and reads the "prrc"
 * broadcast.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPowerManager;

import gmin.app.personalradar.free.lcscr.ActLockScreenGenerated;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication2;
import gmin.app.personalradar.free.thm2.ActThemes2;
import unnamed.AppDbSetup;
import unnamed.BroadcastHelper;
import unnamed.DatabaseHelper;

/** Lock-screen peer list and wake screen, theme picker, permissions screen (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class LockScreenThemeTest {
    /**
     * Robolectric gives each test a fresh application, so preferences, permissions and recorded
     * broadcasts from one test are not seen by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The AppDbSetup instance is built before the static createTablesAndSeed call, which takes
        // no context of its own. The peers named by test_peer1_name and test_peer2_name that the
        // tests update come from this seed.
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
    }

    /**
     * Writes tc_peer_found_flag on every row with that peer name through a bound-argument UPDATE.
     * A name with no row changes nothing and raises no error. The tests use 1 for found, -1 for
     * lost and 0 for neither, and the lock screen is expected to list only the first two.
     */
    private void setFound(String name, int flag) {
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        db.execSQL("UPDATE db_tbl_peer SET tc_peer_found_flag = ? WHERE tc_peer_name = ?", new Object[]{flag, name});
        db.close();
    }

    /**
     * Each row is expected to be a LinearLayout with the icon ImageView at child 0 and the name
     * TextView at child 1. A row built in any other shape makes these casts throw
     * ClassCastException.
     */
    private static String rowName(LinearLayout list, int row) {
        return ((TextView) ((LinearLayout) list.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    private static int rowIcon(LinearLayout list, int row) {
        // The shadow reports the drawable resource id the icon was loaded from, so the icons are
        // compared by R.drawable id and not by pixels.
        return shadowOf(((ImageView) ((LinearLayout) list.getChildAt(row)).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lockScreenListsFoundAndLostPeersAndEndsTheAlertOnStop() {
        // Leia is inserted with no found flag, so she starts outside the list. Han set to 1 and
        // Vader set to -1 give two rows, in that order: green, then red.
        String han = app.getString(R.string.test_peer1_name), vader = app.getString(R.string.test_peer2_name);
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        ContentValues leia = new ContentValues();
        leia.put("tc_peer_devid", "Leia_1977");
        leia.put("tc_peer_name", "Leia");
        db.insertOrThrow("db_tbl_peer", null, leia);
        db.close();
        setFound(han, 1);
        setFound(vader, -1);
        // The device is marked non-interactive before setup, and the activity is then expected to
        // hold a wake lock.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);

        ActivityController<ActLockScreenNotyfication> controller = Robolectric.buildActivity(ActLockScreenNotyfication.class).setup();
        LinearLayout list = controller.get().findViewById(R.id.waitlist_ll);
        assertEquals(2, list.getChildCount());
        assertEquals(han, rowName(list, 0));
        assertEquals(R.drawable.ic_rdr_green, rowIcon(list, 0));
        assertEquals(vader, rowName(list, 1));
        assertEquals(R.drawable.ic_rdr_red, rowIcon(list, 1));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Idling the main looper after the broadcast lets any work posted there run before the row
        // count is read. Without it the list may not have been rebuilt yet, and the expected third
        // row would be missing.
        setFound("Leia", 1);
        BroadcastHelper.getInstance(app).sendBroadcast(new Intent("gmin.app.justarived.BROADCAST"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("Leia", rowName(list, 2));

        // The last recorded broadcast is read because earlier ones may also be in the list. After
        // stop it must be "BCL" addressed to RTCAlarmRcv4Beep with "bst" 0, and the wake lock must
        // have been released.
        controller.pause().stop();
        Intent end = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("BCL", end.getAction());
        assertEquals(RTCAlarmRcv4Beep.class.getName(), end.getComponent().getClassName());
        assertEquals(0, end.getIntExtra("bst", -1));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // back on screen without being recreated, it listens again
        controller.restart().start().resume();
        // The same list view is reused, because the activity is not recreated. Dropping back to
        // two rows shows that the receiver was registered again during restart, start or resume.
        setFound("Leia", 0);
        BroadcastHelper.getInstance(app).sendBroadcast(new Intent("gmin.app.justarived.BROADCAST"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void wakeScreenClosesOnItsLabelAndEndsTheAlert() {
        // WRITE_SETTINGS is granted and manual brightness is stored before setup. The final check
        // then shows the activity leaves the user's mode as it found it, whatever it does while
        // open.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        ActivityController<ActLockScreenNotyfication2> controller = Robolectric.buildActivity(ActLockScreenNotyfication2.class).setup();
        controller.get().findViewById(R.id.label_tv).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        // Index 0 works here because this test sends no other broadcast before the stop.
        Intent end = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("BCL", end.getAction());
        assertEquals(RTCAlarmRcv4Beep.class.getName(), end.getComponent().getClassName());
        // the user's brightness mode stays
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void generatedLockScreenTogglesTheSystemBarsOnTap() {
        ActLockScreenGenerated act = Robolectric.buildActivity(ActLockScreenGenerated.class).setup().get();
        // After 500 ms of idling the bars are expected hidden, with uiActive false. Each tap then
        // flips the state. The third tap turns it on again, and the 3500 ms idle must bring it
        // back to false, so a delayed hide is expected within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(act.uiActive);
        act.findViewById(R.id.label_tv).performClick();
        assertTrue(act.uiActive);
        act.findViewById(R.id.label_tv).performClick();
        assertFalse(act.uiActive);
        act.findViewById(R.id.label_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(act.uiActive);
    }

    private ActThemes2 chooseTheme(int current, int steps) {
        // The starting index is written with commit, which writes synchronously, so the picker
        // reads it when it is created. Each next click moves one step, and ok must finish the
        // picker with RESULT_OK.
        app.getSharedPreferences("athp", 0).edit().putInt("ati", current).commit();
        ActThemes2 act = Robolectric.buildActivity(ActThemes2.class).setup().get();
        for (int i = 0; i < steps; i++) act.findViewById(R.id.next_btn).performClick();
        act.findViewById(R.id.ok_btn).performClick();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        return act;
    }

    @Test
    public void choosingAThemeStoresItAndTheMainScreenRestartsInIt() {
        // Starting from 0 with three next clicks lands on index 3. That value is stored under
        // "ati" and also returned as "idx".
        ActThemes2 act = chooseTheme(0, 3);
        assertEquals(3, app.getSharedPreferences("athp", 0).getInt("ati", -1));
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(3, result.getIntExtra("idx", -99));

        ScanListAct main = Robolectric.buildActivity(ScanListAct.class).setup().get();
        main.findViewById(R.id.uiThemeSel_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // 34290 is the request code the main screen is expected to use for the picker.
        assertEquals(34290, picker.requestCode);
        // Drains every other activity started so far, so that the next started activity read after
        // the result is the restart.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // The 300 ms idle gives the result handling time to post the restart of ScanListAct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanListAct.class.getName(), restart.getComponent().getClassName());
        ScanListAct again = Robolectric.buildActivity(ScanListAct.class, restart).setup().get();
        // Index 3 is expected to map to the Local_CUSTOM_DARK_PURPLE style and to the
        // text_uiTheme3_name label on the theme button.
        assertEquals(R.style.Local_CUSTOM_DARK_PURPLE, (int) shadowOf(again).callGetThemeResId());
        assertEquals(app.getString(R.string.text_uiTheme3_name), ((Button) again.findViewById(R.id.uiThemeSel_btn)).getText().toString());
    }

    @Test
    public void choosingTheCurrentThemeReturnsMinusOne() {
        // Starting at 2, seven next clicks land back on 2. Choosing the current theme must return
        // -1 in "idx" and leave the stored value at 2.
        ActThemes2 act = chooseTheme(2, 7);
        assertEquals(-1, shadowOf(act).getResultIntent().getIntExtra("idx", -99));
        assertEquals(2, app.getSharedPreferences("athp", 0).getInt("ati", -1));
    }

    @Test
    public void permissionsScreenAsksAndBroadcastsTheResult() {
        // Setup is expected to request permissions at once with request code 10, with fine
        // location first in the list.
        GetPermissionsActivity act = Robolectric.buildActivity(GetPermissionsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The rest of the array stays 0, which is PERMISSION_GRANTED, so only the first permission
        // is denied.
        int[] grants = new int[request.requestedPermissions.length];
        grants[0] = PackageManager.PERMISSION_DENIED;
        act.onRequestPermissionsResult(10, request.requestedPermissions, grants);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        // The result goes out as the package name plus ".prrc", limited to this package. A code of
        // 1 follows the denial, and the screen finishes.
        assertEquals(app.getPackageName() + ".prrc", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals(1, sent.getIntExtra("prrc", -99));
        assertTrue(act.isFinishing());

        // with the whole set held it still asks for it, so Android's answer (granted) ends it
        shadowOf(app).grantPermissions(request.requestedPermissions);
        GetPermissionsActivity held = Robolectric.buildActivity(GetPermissionsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest again = shadowOf(held).getLastRequestedPermission();
        assertArrayEquals(request.requestedPermissions, again.requestedPermissions);
        // An all-zero array means every permission granted, which must produce "prrc" 0 as the
        // second broadcast.
        held.onRequestPermissionsResult(10, again.requestedPermissions, new int[again.requestedPermissions.length]);
        assertEquals(0, shadowOf(app).getBroadcastIntents().get(1).getIntExtra("prrc", -99));
        assertTrue(held.isFinishing());
    }
}
