/*
 * Robolectric tests of database setup. They check that seeding runs once even when called twice,
 * that the seeded config and rows come back as expected, and that PeerDao.findPeer matches a peer
 * by address and by its password, given plain or sealed.
 */
package gmin.app.personalradar.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppDbSetup;
import unnamed.CipherUtil;
import unnamed.DatabaseHelper;
import unnamed.PeerDao;
import unnamed.PeerRecord;
import unnamed.PoiDao;

@RunWith(RobolectricTestRunner.class)
public class DbSetupTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void createsAndSeedsTablesOnce() {
        new AppDbSetup(ctx);
        // The second call must not add rows again; the counts of two peers and two POIs below
        // would fail if it did.
        AppDbSetup.createTablesAndSeed();
        AppDbSetup.createTablesAndSeed();
        ContentValues cfg = AppDbSetup.readConfigValues(ctx);
        assertEquals("150", cfg.getAsString(ctx.getString(R.string.appCfg_currRdrRange)));
        assertEquals("52.235136,13.782740", cfg.getAsString(ctx.getString(R.string.appCfg_lastKnownLocation)));
        DatabaseHelper db = new DatabaseHelper(ctx);
        ArrayList<PeerRecord> peers = PeerDao.getPeers(ctx, db);
        assertEquals(2, peers.size());
        assertEquals(ctx.getString(R.string.test_peer1_name), peers.get(0).values.getAsString(ctx.getString(R.string.tc_peer_name)));
        assertEquals(2, PoiDao.getPois(ctx, db).size());
    }

    @Test
    public void findsPeerByPlainOrSealedPasswordOnly() {
        new AppDbSetup(ctx);
        AppDbSetup.createTablesAndSeed();
        String mac = ctx.getString(R.string.test_peer1_mac), pass = ctx.getString(R.string.test_peer1_pass);
        assertNotNull(PeerDao.findPeer(ctx, mac, pass));
        // A sealed form of the password also matches. Sealing a different text, or looking up an
        // unknown address, yields null.
        assertNotNull(PeerDao.findPeer(ctx, mac, CipherUtil.encrypt(pass, pass)));
        assertNull(PeerDao.findPeer(ctx, mac, CipherUtil.encrypt("other", pass)));
        assertNull(PeerDao.findPeer(ctx, "nobody", pass));
    }
}
