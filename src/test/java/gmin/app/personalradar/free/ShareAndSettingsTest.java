/*
 * Robolectric tests for the sound settings screen, the device-id dialog, the contacts picker and
 * the sharing of a place by SMS or mail. They drive each screen through its views, then check the
 * values written to the config table and the intents the screens start. setUp seeds the database,
 * makes AsyncTasks run inline and registers a mail app so that an ACTION_SEND chooser can resolve.
 * sentMail and pickTwo pop started intents off a shadow activity in the order the screen started
 * them, so each test has to read them in that order. TestContacts answers the picker's contact
 * queries once a test installs it under the contacts authority.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppDbSetup;

/** Sound settings, device id and its share, the contacts picker, and the POI share (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSettingsTest {
    /**
     * Robolectric's application for the running test; its package manager, permissions and popups
     * are shadowed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's contacts: id, name, number, e-mail. */
    public static class TestContacts extends ContentProvider {
        /**
         * Bob has no number and Carl no e-mail. A phone list therefore offers Anna and Carl, and a
         * mail list offers Anna and Bob, which are the pairs the picker tests expect.
         */
        static final String[][] PEOPLE = {{"1", "Anna", "+4111", "anna@x.org"}, {"2", "Bob", "", "bob@x.org"}, {"3", "Carl", "+4133", ""}};

        /**
         * Answers two shapes of query. The exact path "/contacts" gives the id and name of every
         * person. Any other path gives one value for the person whose id equals args[0]: the
         * number if the path ends in "phones", otherwise the e-mail, and nothing if that value is
         * empty. Rows are built to the caller's projection, so the caller must ask for two columns
         * on the list query and one on the others.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] p : PEOPLE) {
                // Chosen before the path test, so it is also computed, unused, for the "/contacts"
                // list.
                String value = uri.getPath().endsWith("phones") ? p[2] : p[3];
                // For example, a phones query with args {"2"} returns no rows, because Bob's
                // number is empty.
                if (uri.getPath().equals("/contacts")) cursor.addRow(new Object[]{p[0], p[1]});
                else if (p[0].equals(args[0]) && !value.isEmpty()) cursor.addRow(new Object[]{value});
            }
            return cursor;
        }

        /**
         * The provider can only be read: creating it always succeeds, and the type and write calls
         * change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        new AppDbSetup(app);
        AppDbSetup.createTablesAndSeed();
        // AsyncTasks now run on the calling thread, so their work has finished when the click that
        // started them returns and the asserts need no idling for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // an e-mail app, so the ACTION_SEND chooser opens
        ComponentName mail = new ComponentName("org.mail", "org.mail.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The chooser only opens if some activity handles ACTION_SEND with this type in the
        // DEFAULT category, which implicit resolution requires.
        filter.addDataType("message/rfc822");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    /**
     * Reads a config value by the string resource that names its key, so the tests use the same
     * key strings as the app.
     */
    private String cfg(int key) {
        return AppDbSetup.getConfigValue(app, app.getString(key));
    }

    /**
     * Expects the next started activity to be a chooser and unwraps the ACTION_SEND intent from
     * its EXTRA_INTENT. It fails if another activity was started first or if the mail was sent
     * without a chooser.
     */
    private static Intent sentMail(ShadowActivity shadow) {
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void configOkStoresVolumesAndPickedSound() {
        ConfigAct act = Robolectric.buildActivity(ConfigAct.class).setup().get();
        ((SeekBar) act.findViewById(R.id.heart_vol_sb)).setProgress(5);
        ((SeekBar) act.findViewById(R.id.alert_vol_sb)).setProgress(3);
        // Opens the system ringtone picker for a result; the test checks its action and request
        // code and then answers it itself.
        act.findViewById(R.id.alert_name_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(122, picker.requestCode);
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // Robolectric's MediaPlayer rejects data sources it holds no info for, so the picked tone
        // is registered first: 500 ms long and ready with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // The title Robolectric gives the tone is not fixed, so the test takes whatever the button
        // shows and compares the stored name and the reopened screen against it.
        String name = ((Button) act.findViewById(R.id.alert_name_btn)).getText().toString();
        // "silent" picked for the heartbeat: no tone, no title
        act.findViewById(R.id.heartbit_name_btn).performClick();
        // The result carries no EXTRA_RINGTONE_PICKED_URI, which is how the picker reports a
        // silent choice.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("-", ((Button) act.findViewById(R.id.heartbit_name_btn)).getText().toString());
        // OK writes both volumes and both sounds and closes the screen.
        act.findViewById(R.id.ok_btn).performClick();

        assertTrue(act.isFinishing());
        assertEquals("5", cfg(R.string.appCfg_heartAudioVolume));
        assertEquals("3", cfg(R.string.appCfg_alertAudioVolume));
        assertEquals(tone.toString(), cfg(R.string.appCfg_alertAudioUriStr));
        assertEquals(name, cfg(R.string.appCfg_alertAudioName));
        // A silent choice is stored as an empty URI string, and the button shows "-" again after
        // reopening.
        assertEquals("", cfg(R.string.appCfg_heartAudioUriStr));
        // A fresh instance reads the saved values back into its sliders and buttons.
        ConfigAct again = Robolectric.buildActivity(ConfigAct.class).setup().get();
        assertEquals(5, ((SeekBar) again.findViewById(R.id.heart_vol_sb)).getProgress());
        assertEquals(3, ((SeekBar) again.findViewById(R.id.alert_vol_sb)).getProgress());
        assertEquals(name, ((Button) again.findViewById(R.id.alert_name_btn)).getText().toString());
        assertEquals("-", ((Button) again.findViewById(R.id.heartbit_name_btn)).getText().toString());
    }

    @Test
    public void deviceIdNeedsFiveCharsIsStoredAndMailed() {
        DevIDdlgAct act = Robolectric.buildActivity(DevIDdlgAct.class, new Intent().putExtra("md", 1)).setup().get();
        EditText name = act.findViewById(R.id.name_et);
        name.setText("abcd");
        // With four characters OK stays disabled; the fifth character enables it.
        assertFalse(act.findViewById(R.id.ok_btn).isEnabled());
        name.setText("abcde");
        assertTrue(act.findViewById(R.id.ok_btn).isEnabled());
        // The message line shows the typed name followed by "/11:22:33", and it updates as the
        // text changes.
        assertEquals("abcde/11:22:33", ((TextView) act.findViewById(R.id.msg_tv)).getText().toString());
        ((EditText) act.findViewById(R.id.password_et)).setText("pw123");
        // OK stores the name and the password and shows a dialog with share buttons.
        act.findViewById(R.id.ok_btn).performClick();
        assertEquals("abcde", cfg(R.string.appCfg_thisDevName));
        assertEquals("pw123", cfg(R.string.appCfg_thisDevPass));

        ShadowDialog.getLatestDialog().findViewById(R.id.email_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        // The picker is opened for e-mail addresses ("ct" 2); the SMS flows in this class use 1
        // for phone numbers.
        assertEquals(9032, pick.requestCode);
        assertEquals(PhoneContactsListAct_v2.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2, pick.intent.getIntExtra("ct", 0));
        // A picker result carries the chosen addresses comma-joined in "iss" and the pressed
        // button's id in "svi". The dialog splits "iss" into the EXTRA_EMAIL array and then
        // finishes.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("iss", "a@x.org,b@x.org").putExtra("svi", R.id.email_btn));
        Intent send = sentMail(shadowOf(act));
        assertArrayEquals(new String[]{"a@x.org", "b@x.org"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The mailed text has to carry both the name and the password, so that the receiver can
        // use the id.
        assertTrue(text, text.contains("abcde") && text.contains("pw123"));
        assertTrue(act.isFinishing());
    }

    /** Opens the picker the caller asked for, checks the two listed names and hands OK's result back. */
    private static Intent pickTwo(Activity caller, int requestCode, int type, String... names) {
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        assertEquals(type, pick.intent.getIntExtra("ct", 0));
        // The picker is built from the very intent the caller started, so it reads the same "ct"
        // type.
        PhoneContactsListAct_v2 act = Robolectric.buildActivity(PhoneContactsListAct_v2.class, pick.intent).setup().get();
        // Idling lets the contact rows that were posted to the main looper reach the layout before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = act.findViewById(R.id.data_rows);
        assertEquals(names.length + 1, rows.getChildCount()); // the select-all row first
        for (int i = 0; i < names.length; i++) {
            // In each row the check box is child 0 and the name is child 1.
            LinearLayout row = (LinearLayout) rows.getChildAt(i + 1);
            assertEquals(names[i], ((TextView) row.getChildAt(1)).getText().toString());
            ((CheckBox) row.getChildAt(0)).setChecked(true);
        }
        act.findViewById(R.id.ok_btn).performClick();
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(type, result.getIntExtra("ct", -1));
        // Delivering OK's result to the caller is what makes the caller start its SMS or mail
        // intent.
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void contactsPickerListsByTypeAndSharesToTheChecked() {
        // Queries under ContactsContract.AUTHORITY now reach TestContacts instead of Robolectric's
        // empty contacts.
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevName), "myPhone1");
        ScanListAct main = Robolectric.buildActivity(ScanListAct.class).setup().get();
        // Drains whatever ScanListAct started while it set up, so the next started activity read
        // below is the one the share starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        // a place shared by SMS goes to the checked numbers
        main.findViewById(2402).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sms_btn).performClick();
        // Request 9093 with type 1 lists only Anna and Carl, because Bob has no number.
        Intent result = pickTwo(main, 9093, 1, "Anna", "Carl");
        // Numbers are joined in list order, so Anna's comes before Carl's.
        assertEquals("+4111,+4133", result.getStringExtra("iss"));
        assertEquals(R.id.sms_btn, result.getIntExtra("svi", -1));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The same comma list becomes the smsto: address of a single SENDTO intent.
        assertEquals("smsto:+4111,+4133", sms.getDataString());

        // the device id mailed to the checked addresses
        main.findViewById(R.id.this_dev_btn).performClick();
        // The dialog is built from the intent the main screen started, so it runs with the extras
        // the main screen gave it.
        DevIDdlgAct dev = Robolectric.buildActivity(DevIDdlgAct.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) dev.findViewById(R.id.password_et)).setText("pw123");
        dev.findViewById(R.id.ok_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.email_btn).performClick();
        // Request 9032 with type 2 lists Anna and Bob, because Carl has no e-mail.
        result = pickTwo(dev, 9032, 2, "Anna", "Bob");
        assertEquals("anna@x.org,bob@x.org", result.getStringExtra("iss"));
        assertArrayEquals(new String[]{"anna@x.org", "bob@x.org"}, sentMail(shadowOf(dev)).getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactsPickerWithoutPermissionShowsNoListAndAsks() {
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContactsListAct_v2 act = Robolectric.buildActivity(PhoneContactsListAct_v2.class,
                new Intent().putExtra("ct", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without READ_CONTACTS the picker adds no rows, not even the select-all row.
        assertEquals(0, ((LinearLayout) act.findViewById(R.id.data_rows)).getChildCount());
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        // granted: the picker restarts with its extras and answers its caller in its place
        act.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The restart is posted with a delay; 400 ms of looper time lets it run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent restart = shadowOf(act).getNextStartedActivity();
        assertEquals(2, restart.getIntExtra("ct", 0));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(act.isFinishing());
    }

    @Test
    public void poiShareBySmsAndMailCarriesBothMapLinks() {
        // A device name is stored before the screen opens, so the screen starts with a name in the
        // config.
        AppDbSetup.updateConfigValue(app, app.getString(R.string.appCfg_thisDevName), "myPhone1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        ScanListAct act = Robolectric.buildActivity(ScanListAct.class).setup().get();
        // The first seeded place, as latitude,longitude, the form in which both map links below
        // carry it.
        String place = "52.237688,13.783475";
        // a result that finds no text to share (the screen was recreated) sends nothing
        while (shadowOf(act).getNextStartedActivity() != null) { }
        act.onActivityResult(9093, Activity.RESULT_OK, new Intent().putExtra("iss", "+4111").putExtra("svi", R.id.sms_btn));
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        // Runs the whole share round twice: by SMS, then by mail.
        for (int button : new int[]{R.id.sms_btn, R.id.email_btn}) {
            // Clears intents left from the last round, so that the picker intent is read fresh.
            while (shadowOf(act).getNextStartedActivity() != null) { }
            act.findViewById(2402).performClick(); // share button of the first POI row
            View popup = shadowOf(app).getLatestPopupWindow().getContentView();
            assertEquals(app.getString(R.string.text_MeetingPlace), ((TextView) popup.findViewById(R.id.dlg_title_tv)).getText().toString());
            popup.findViewById(button).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
            assertEquals(9093, pick.requestCode);
            // The contact type follows the button: 1 (numbers) for SMS and 2 (addresses) for mail.
            assertEquals(button == R.id.sms_btn ? 1 : 2, pick.intent.getIntExtra("ct", 0));
            shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("iss", button == R.id.sms_btn ? "+4111" : "a@x.org").putExtra("svi", button));
            String text;
            if (button == R.id.sms_btn) {
                Intent sms = shadowOf(act).getNextStartedActivity();
                assertEquals(Intent.ACTION_SENDTO, sms.getAction());
                assertEquals("smsto:+4111", sms.getDataString());
                // The SMS text travels in the "sms_body" extra of the SENDTO intent, and the mail
                // text in EXTRA_TEXT.
                text = sms.getStringExtra("sms_body");
            } else {
                text = sentMail(shadowOf(act)).getStringExtra(Intent.EXTRA_TEXT);
            }
            // Google link: the prefix, then "lat,lon/@lat,lon,14z", which repeats the place as the
            // centre at zoom 14.
            assertTrue(text, text.contains(app.getString(R.string.text_mapUrlPrefix_google) + place + "/@" + place + ",14z"));
            // OSM link: the prefix, then the longitude after "&mlon=", then "#map=14/lat/lon" for
            // a zoom 14 view.
            assertTrue(text, text.contains(app.getString(R.string.text_mapUrlPrefix_osm) + "52.237688&mlon=13.783475#map=14/52.237688/13.783475"));
        }
    }
}
