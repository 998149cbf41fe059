/*
 * Handles DNS-SD TXT records found over Wi-Fi Direct by storing the sender's buddy name in the
 * host's map. If the record carries a device id and password that match a stored peer, it resets
 * that peer's not-found count and saves its decrypted position when present. On the peer's first
 * match it sets the found flag and may beep and notify. The host supplies the context and the name
 * map and peer id collection that this callback fills.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ServiceBeep;

import java.util.Map;

public final class PeerRecordListener implements WifiP2pManager.DnsSdTxtRecordListener {

    public final WifiP2pPresence host;

    public PeerRecordListener(WifiP2pPresence src){
        host = src;
    }

    /* Callback includes:
                     * fullDomain: full domain name: e.g "printer._ipp._tcp.local."
                     * record: TXT record data as a map of key/value pairs.
                     * device: The device running the advertised service.
                     */
    @Override
    public final void onDnsSdTxtRecordAvailable(String fullDomain, Map record, WifiP2pDevice device) {
        // The name is stored under the device address before any check, so records without
        // credentials still update the map.
        host.records.put(device.deviceAddress, (String)record.get("buddyname"));

        final Context ctx = host.context;

        AppDbSetup asu = new AppDbSetup(ctx);
        ContentValues ruleCV = AppDbSetup.readConfigValues(ctx);

        final DatabaseHelper dbh2 = new DatabaseHelper(ctx);
        ContentValues cv = new ContentValues();
        // Both the id and password keys must be present; otherwise nothing beyond the name map
        // changes.
        if (  (!record.containsKey(ctx.getString(R.string.p2pDnsRecordKey_devId))) ||
               !record.containsKey(ctx.getString(R.string.p2pDnsRecordKey_devPass))  )
        {
            return;
        }

        String peers = "";
        String devIdStr = ""+record.get(ctx.getString(R.string.p2pDnsRecordKey_devId));
        String devPass = ""+record.get(ctx.getString(R.string.p2pDnsRecordKey_devPass));
        // This broadcast carries the received id and goes out before the lookup, whether or not
        // the peer is known.
        Intent inBrct = new Intent("gmin.app.justarived.BROADCAST");
        inBrct.putExtra("api", devIdStr);
        BroadcastHelper.getInstance(ctx).sendBroadcast(inBrct);

        // Null means no stored peer matches this id and password pair, and the callback ends with
        // no database change.
        ContentValues dst = PeerDao.findPeer(ctx, devIdStr, devPass );
        if (dst!= null){
            long dst_id = dst.getAsLong("_id");
            String pwdStr = dst.getAsString(ctx.getString(R.string.tc_peer_pass));
            host.peerIds.add(new Long(dst_id));

            ContentValues updateCV = new ContentValues();
            // Being seen again resets the not-found counter to zero, in the same update as any
            // position.
            updateCV.put(ctx.getString(R.string.tc_peer_notfound_cnt), Integer.valueOf(0));
            // Position is saved only when both coordinates are present, both decrypt with the
            // stored peer password and both parse as floats. Any failure is swallowed, so the row
            // gets only the counter reset and no location broadcast.
            if (  (record.containsKey(ctx.getString(R.string.p2pDnsRecordKey_devLon))) &&
                  (record.containsKey(ctx.getString(R.string.p2pDnsRecordKey_devLat)))  )
            {
                String lat = ""+record.get(ctx.getString(R.string.p2pDnsRecordKey_devLat));
                String lon = ""+record.get(ctx.getString(R.string.p2pDnsRecordKey_devLon));
                try {
                    float lat_f = Float.parseFloat("" + CipherUtil.decrypt(pwdStr, lat));
                    float lon_f = Float.parseFloat("" + CipherUtil.decrypt(pwdStr, lon));
                    updateCV.put(ctx.getString(R.string.tc_peer_gpsLon), lon_f);
                    updateCV.put(ctx.getString(R.string.tc_peer_gpsLat), lat_f);
                    updateCV.put(ctx.getString(R.string.tc_peer_gpsUpdtTs), System.currentTimeMillis());

                    inBrct = new Intent("gmin.app.confquesttions.LOCUPDT");
                    BroadcastHelper.getInstance(ctx).sendBroadcast(inBrct);
                } catch (Exception any) {
                }
            }
            PeerDao.updatePeer(dst_id, updateCV, ctx, dbh2);

            boolean firstTimeMatch = false;
            //What is Found status now
            ContentValues currDeviecData = PeerDao.getPeer(dst_id, ctx, dbh2);
            // The row is read back to get the found flag; a missing row counts as 0, meaning not
            // yet found.
            Integer currFound = currDeviecData == null ? 0 : currDeviecData.getAsInteger(ctx.getResources().getString(R.string.tc_peer_found_flag));

            // Only a flag of 0 or less counts as a first match. The flag is set to 1, so later
            // records for this peer skip the alert while it stays 1.
            if (currFound <= 0){
                //Update Found status
                PeerDao.updatePeerFlag(ctx, dst_id, dbh2, 1);
                firstTimeMatch = true;
                peers = dst.getAsString(ctx.getString(R.string.tc_peer_name)) + "\n";
            }

            if (firstTimeMatch == true) {
                inBrct = new Intent("gmin.app.justarived.BROADCAST");
                BroadcastHelper.getInstance(ctx).sendBroadcast(inBrct);

                // The beep service and the notification run only when the in-range alert setting
                // equals 1.
                boolean alert = ruleCV.getAsInteger(ctx.getString(R.string.appCfg_alertInRange)) == 1;
                if (alert) {
                    inBrct = new Intent(ctx, ServiceBeep.class);
                    inBrct.setAction("BST");
                    inBrct.putExtra("bst", new Integer(1));
                    ctx.startForegroundService(inBrct);

                    NotificationHelper2 n2 = new NotificationHelper2(7);
                    SharedPreferences prefs = ctx.getSharedPreferences("japf", Context.MODE_PRIVATE);
                    // The preference defaults to 1, and only a stored 0 shows the full
                    // notification titled with the app name; otherwise the lock-screen form is
                    // used, and both include the peer name.
                    boolean showSensitive = prefs.getInt(ctx.getString(R.string.appShPref_lockScreenNotyfication), 1) == 0 ? true : false;
                    if (showSensitive == true) {
                        n2.showNotification(ctx, ctx.getApplicationContext().getString(R.string.app_name), ctx.getString(R.string.text_PeerFound) + "  " + peers);
                    } else {
                        String txt = ctx.getApplicationContext().getString(R.string.app_name);
                        NotificationHelper2.showLockScreenNotification(ctx, ctx.getString(R.string.text_PeerFound) + "  " + peers);
                    }
                }
            }

        }//device known
    }
}
