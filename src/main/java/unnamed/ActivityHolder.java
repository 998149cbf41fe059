package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;

import java.util.Locale;

import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * Callbacks of the map screen, chosen by kind.
 * Kind 0 (GPS state): OK on the "location should be on" hint opens the location settings
 * (request 13440).
 * Kind 1 (menu): arg1 is the id of the options popup button (MenuClickListener) or of the share
 * popup's e-mail / SMS button; as a click listener it is the OK of the edit-location dialog,
 * which hands name ("in") and description ("id") to MessageDispatcher 3.
 */
public final class ActivityHolder implements Handler.Callback, View.OnClickListener {
    public final MapOsmSetLocAct_rdr activity;
    public final MapOsmSetLocAct_rdr owner;
    public final int kind;
    /** The open edit-location dialog. */
    public Dialog dialog;

    public ActivityHolder(MapOsmSetLocAct_rdr activity, int kind) {
        this.activity = activity;
        this.owner = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 0) {
            if (msg.what == 3 && msg.arg1 == 1) {
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 13440);
            }
            return false;
        }
        MapView mapView = (MapView) activity.findViewById(R.id.map);
        int id = msg.arg1;
        if (id == R.id.share_loc_btn) {
            ThemeUtils.showShareMenu(activity, activity.findViewById(R.id.menu_btn_ll),
                    activity.locationName != null ? activity.locationName : "", this);
        } else if (id == R.id.email_btn || id == R.id.sms_btn) {
            activity.shareText = shareText(id == R.id.sms_btn);
            Intent intent = new Intent(activity, PhoneContactsListAct_v2.class);
            intent.putExtra("ct", id == R.id.email_btn ? 2 : 1);
            intent.putExtra("svi", id);
            activity.startActivityForResult(intent, 9032);
        } else if (id == R.id.prt_map_btn) {
            activity.setControlsHidden(true);
        } else if (id == R.id.edit_loc_btn) {
            dialog = new Dialog(activity, R.style.notitle_dialog_style);
            dialog.setContentView(R.layout.map_edit_loc_dlg);
            ((EditText) dialog.findViewById(R.id.name_et)).setText(activity.locationName);
            ((EditText) dialog.findViewById(R.id.descr_et)).setText(activity.locationDesc);
            dialog.findViewById(R.id.dlg_ok_btn).setOnClickListener(this);
            dialog.show();
        } else if (id == R.id.map_x2_btn) {
            // tiles drawn at the screen density look twice as large on most phones
            mapView.setTilesScaledToDpi(!mapView.isTilesScaledToDpi());
            mapView.invalidate();
        } else if (id == R.id.day_night_mode_btn) {
            activity.handler.post(new UiTask(14, this));
        } else if (id == R.id.show_descr_btn) {
            ThemeUtils.showUsageHint(activity, activity.locationName, activity.locationDesc, null);
        } else if (id == R.id.zoom_l_btn || id == R.id.zoom_m_btn || id == R.id.zoom_h_btn) {
            // marker size: 1 small, 2 medium, 3 large
            activity.markerSize = id == R.id.zoom_l_btn ? 1 : id == R.id.zoom_m_btn ? 2 : 3;
            activity.updateMarkers2(activity.gpsFix);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        ContentValues cv = new ContentValues();
        cv.put("in", ((EditText) dialog.findViewById(R.id.name_et)).getText().toString());
        cv.put("id", ((EditText) dialog.findViewById(R.id.descr_et)).getText().toString());
        new MessageDispatcher(3, this).handleMessage(Message.obtain(null, 0, v.getId(), 0, cv));
        dialog.dismiss();
    }

    /**
     * The target (or, without one, the map centre) as Google and OSM links with name and
     * description; an SMS starts with "Location:" and the name.
     */
    private StringBuffer shareText(boolean sms) {
        double lat = activity.targetLat;
        double lon = activity.targetLon;
        if (lat == -1 && lon == -1) {
            IGeoPoint centre = ((MapView) activity.findViewById(R.id.map)).getMapCenter();
            lat = centre.getLatitude();
            lon = centre.getLongitude();
        }
        String la = String.format(Locale.US, "%.6f", lat);
        String ln = String.format(Locale.US, "%.6f", lon);
        String name = activity.locationName != null ? activity.locationName.trim() : "";
        StringBuffer text = new StringBuffer();
        if (sms) {
            text.append(activity.getString(R.string.text_LocationC));
            if (!name.isEmpty()) {
                text.append("  ").append(name);
            }
            text.append("\n");
        }
        text.append("\n").append(activity.getString(R.string.text_OnGoogle_mapC)).append("  ")
                .append(activity.getString(R.string.text_mapUrlPrefix_google)).append(la).append(",").append(ln)
                .append("/@").append(la).append(",").append(ln).append(",14z");
        text.append("\n\n").append(activity.getString(R.string.text_OnOSM_mapC)).append("  ")
                .append(activity.getString(R.string.text_mapUrlPrefix_osm)).append(la).append("&mlon=").append(ln)
                .append("#map=14/").append(la).append("/").append(ln);
        if (activity.locationDesc != null && !activity.locationDesc.isEmpty()) {
            text.append("\n\n").append(activity.locationDesc);
        }
        text.append("\n\n").append(activity.getString(R.string.app_name));
        return text;
    }
}
