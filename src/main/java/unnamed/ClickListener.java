/*
 * Handles EditPOIAct's button presses, with each listener fixed to one kind when it is built.
 * Every field value is read through text(), so values are trimmed before use. Saving writes a POI
 * row through the activity's dbHelper and closes the screen with RESULT_OK. Picking on the map
 * hands off to MapOsmSetLocAct_rdr, and its answer comes back under request code 13452.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

/**
 * EditPOIAct buttons: 0 GPS fix, 1 pick on the map (request 13452), 2 delete after a
 * confirmation popup whose buttons reach the activity's MessageDispatcher (kind 1), 3 save,
 * 4 cancel.
 */
public final class ClickListener implements View.OnClickListener {
    public final EditPOIAct activity;
    /**
     * Selects the branch of onClick. Any value other than 0–3 falls into the cancel branch.
     */
    public final int kind;

    public ClickListener(EditPOIAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startLocating();
                break;
            case 1: {
                Intent intent = new Intent(activity, MapOsmSetLocAct_rdr.class);
                intent.putExtra("md", 1);
                // -1/-1 is "no position yet": the map then centres on the last known location
                if (EditPOIAct.lastLocation.getLatitude() != -1d || EditPOIAct.lastLocation.getLongitude() != -1d) {
                    intent.putExtra("la", EditPOIAct.lastLocation.getLatitude());
                    intent.putExtra("ln", EditPOIAct.lastLocation.getLongitude());
                }
                // The typed name and description go along with the intent, so the map screen gets
                // them together with the position.
                intent.putExtra("lnm", text(R.id.name_et));
                intent.putExtra("lds", text(R.id.descr_et));
                activity.startActivityForResult(intent, 13452);
                break;
            }
            case 2: {
                // In the confirmation popup, OK sends 0 and cancel sends 1 to the activity's
                // messageDispatcher. Each button listener also holds the popup so it can close it.
                DialogHolder confirm = new DialogHolder(4);
                confirm.inflate(activity, R.layout.dlg_confirm);
                confirm.setTitle(activity.getString(R.string.text_DeleteQ) + " " + text(R.id.name_et));
                confirm.view.findViewById(R.id.ok_btn).setOnClickListener(
                        new PopupButtonListener(confirm.popup, activity.messageDispatcher, 0));
                confirm.view.findViewById(R.id.cancel_btn).setOnClickListener(
                        new PopupButtonListener(confirm.popup, activity.messageDispatcher, 1));
                // The pressed button is the anchor. The theme index decides how strongly the
                // screen is dimmed behind the popup.
                confirm.show(activity, view, ThemeUtils.getThemeIndex(activity));
                break;
            }
            case 3: {
                String name = text(R.id.name_et);
                // The name is trimmed first, so a name of only spaces counts as empty. Nothing is
                // written and the screen stays open.
                if (name.isEmpty()) {
                    ThemeUtils.showMessageDialog(activity, activity.getString(R.string.text_Name).replace(":", " ?"));
                    break;
                }
                // An empty or non-numeric coordinate throws NumberFormatException and ends the
                // save with a location message. For example, "52,123456" becomes "52.123456" and
                // parses as 52.123456.
                double lat, lon;
                try {
                    // the fields are written with "%.6f" in the default locale, maybe with a comma
                    lat = Double.parseDouble(text(R.id.gps_lat_et).replace(',', '.'));
                    lon = Double.parseDouble(text(R.id.gps_lon_et).replace(',', '.'));
                } catch (NumberFormatException e) {
                    ThemeUtils.showMessageDialog(activity, activity.getString(R.string.text_LocationC).replace(":", " ?"));
                    break;
                }
                ContentValues values = new ContentValues();
                values.put(activity.getString(R.string.tc_poi_name), name);
                values.put(activity.getString(R.string.tc_poi_desc), text(R.id.descr_et));
                values.put(activity.getString(R.string.tc_poi_gpsLat), lat);
                values.put(activity.getString(R.string.tc_poi_gpsLon), lon);
                String table = activity.getString(R.string.db_tbl_poi);
                // A poiId of -1 means a new POI, which is inserted; insertOrThrow throws an
                // SQLException rather than returning -1. Any other poiId updates the row whose _id
                // matches it.
                if (activity.poiId == -1) {
                    activity.dbHelper.getWritableDatabase().insertOrThrow(table, null, values);
                } else {
                    activity.dbHelper.getWritableDatabase().update(table, values, "_id = ?",
                            new String[]{String.valueOf(activity.poiId)});
                }
                // The result is set before finish() so the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                break;
            }
            // Kind 4, and any unexpected kind, closes the screen with RESULT_CANCELED.
            default:
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
        }
    }

    /**
     * The cast assumes the id names an EditText in the activity's layout.
     */
    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString().trim();
    }
}
