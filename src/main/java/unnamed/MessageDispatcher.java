/*
 * Routes Handler messages to one of several unrelated behaviours chosen by the kind given at
 * construction, casting payload to the object that behaviour needs. Kinds 0 to 5 drive activity
 * screens: sharing device credentials, deleting a point of interest, switching the map colour
 * mode, applying a location name, answering a permission prompt and sharing a saved location. Kind
 * 7 flushes pending listener callbacks, kind 8 forwards message codes to four handlers, and any
 * other kind times out or releases service connections under a lock. Returning false lets the
 * owning Handler's own handleMessage also see the message.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import gmin.app.personalradar.free.DevIDdlgAct;
import gmin.app.personalradar.free.EditPOIAct;
import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

public final class MessageDispatcher implements Handler.Callback {
    /**
     * Selects the switch branch; a value outside 0 to 8 falls to the service-connection branch, so
     * payload must then be a ServiceSupervisor.
     */
    public final int kind;
    public final Object payload;

    public MessageDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Used only by kind 2. Values 1 and 2 are day modes, 3 and 4 are night modes, and -1 means
        // no colour button was pressed.
        int colorMode;
        // Only kind 8 clears this, for message codes it does not route.
        boolean handled = true;
        switch (this.kind) {
            case 0:
                // A null message closes the dialog. Otherwise the entered device id and password
                // become a share text, and the tapped button in arg1 picks the contact list mode.
                DevIdDialogHolder dialogHolder = (DevIdDialogHolder) this.payload;
                DevIDdlgAct devIDdlgAct = dialogHolder.activity;
                if (msg == null) {
                    devIDdlgAct.finish();
                } else {
                    String deviceId = ((EditText) devIDdlgAct.findViewById(R.id.name_et)).getText().toString();
                    String password = ((EditText) devIDdlgAct.findViewById(R.id.password_et)).getText().toString();
                    // The length check runs before slashes are stripped, so "ab/cd" passes and is
                    // sent as "abcd"; any failed check closes the dialog without sending anything.
                    if (deviceId == null || deviceId.length() < 5) {
                        devIDdlgAct.finish();
                    } else if (password == null || password.isEmpty()) {
                        devIDdlgAct.finish();
                    } else {
                        String trimmedDeviceId = deviceId.replace("/", "").trim();
                        String trimmedPassword = password.trim();
                        // The text is stored on the activity rather than put in the intent; the
                        // picker receives only the ct and svi extras.
                        devIDdlgAct.messageBuffer = new StringBuffer();
                        devIDdlgAct.messageBuffer.append(Uri.parse(devIDdlgAct.getString(R.string.text_DeviceId) + ":  " + trimmedDeviceId + "\n" + devIDdlgAct.getString(R.string.text_PasswordC) + "  " + trimmedPassword + "\n\n" + devIDdlgAct.host.getString(R.string.app_name)));
                        int buttonId = msg.arg1;
                        // Both buttons open the same contact list with request code 9032: ct 2
                        // with the email button id, or ct 1 with the SMS button id. Any other arg1
                        // builds the text but starts nothing.
                        if (buttonId == R.id.email_btn) {
                            DevIDdlgAct emailHost = devIDdlgAct.host;
                            Intent emailIntent = new Intent(emailHost, PhoneContactsListAct_v2.class);
                            emailIntent.putExtra("ct", 2);
                            emailIntent.putExtra("svi", R.id.email_btn);
                            devIDdlgAct.startActivityForResult(emailIntent, 9032);
                        } else if (buttonId == R.id.sms_btn) {
                            DevIDdlgAct smsHost = devIDdlgAct.host;
                            Intent smsIntent = new Intent(smsHost, PhoneContactsListAct_v2.class);
                            smsIntent.putExtra("ct", 1);
                            smsIntent.putExtra("svi", R.id.sms_btn);
                            devIDdlgAct.startActivityForResult(smsIntent, 9032);
                        }
                    }
                }
                return false;
            case 1:
                EditPOIAct editPOIAct = (EditPOIAct) this.payload;
                // Deletion needs both the OK button and a saved POI; an id of -1 leaves the screen
                // open and deletes nothing.
                if (msg.arg1 == R.id.ok_btn) {
                    long poiId = editPOIAct.poiId;
                    if (poiId != -1) {
                        PoiDao.deletePoi(poiId, editPOIAct.getApplicationContext(), editPOIAct.dbHelper);
                        editPOIAct.setResult(Activity.RESULT_OK);
                        editPOIAct.finish();
                    }
                }
                return false;
            case 2:
                // The payload is a UiTask whose target wraps the map activity.
                MapOsmSetLocAct_rdr mapOsmSetLocAct_rdr = ((ActivityHolder) ((UiTask) this.payload).target).activity;
                int clickedId = msg.arg1;
                // The four colour buttons map to modes 1 to 4, and the brightness button returns
                // early. Any other id leaves colorMode at -1, so only setupMap runs.
                switch (clickedId) {
                    case R.id.d1_btn:
                        colorMode = 1;
                        break;
                    case R.id.d2_btn:
                        colorMode = 2;
                        break;
                    case R.id.n1_btn:
                        colorMode = 3;
                        break;
                    case R.id.n2_btn:
                        colorMode = 4;
                        break;
                    case R.id.set_bright_btn:
                        mapOsmSetLocAct_rdr.getApplicationContext();
                        // The brightness dialog is shown only when ensureWriteSettings returns
                        // false. This path returns true and skips setupMap.
                        if (!MapOsmSetLocAct_rdr.ensureWriteSettings(mapOsmSetLocAct_rdr)) {
                            mapOsmSetLocAct_rdr.applySystemUiVisibility();
                            MapOsmSetLocAct_rdr.updateBrightnessLabel(mapOsmSetLocAct_rdr);
                            mapOsmSetLocAct_rdr.findViewById(R.id.brightness_dlg).setVisibility(View.VISIBLE);
                        }
                        return true;
                    default:
                        colorMode = -1;
                        break;
                }
                if (colorMode != -1) {
                    MapOsmSetLocAct_rdr restartContext = mapOsmSetLocAct_rdr.context;
                    // The restart intent reopens the same activity class. It copies the GPS flag
                    // into both gpe and gpre and, when an intent exists, also the launch extras,
                    // target coordinates, name and description.
                    Intent restartIntent = new Intent(restartContext, restartContext.getClass());
                    restartIntent.putExtra("gpe", mapOsmSetLocAct_rdr.gpsEnabled);
                    restartIntent.putExtra("gpre", mapOsmSetLocAct_rdr.gpsEnabled);
                    if (mapOsmSetLocAct_rdr.getIntent() != null) {
                        restartIntent.putExtra("scsh", mapOsmSetLocAct_rdr.getIntent().getIntExtra("scsh", 0));
                        restartIntent.putExtra("id", MapOsmSetLocAct_rdr.recordId);
                        restartIntent.putExtra("md", MapOsmSetLocAct_rdr.launchMode);
                        restartIntent.putExtra("la", mapOsmSetLocAct_rdr.targetLat);
                        restartIntent.putExtra("ln", mapOsmSetLocAct_rdr.targetLon);
                        restartIntent.putExtra("lnm", mapOsmSetLocAct_rdr.locationName);
                        restartIntent.putExtra("lds", mapOsmSetLocAct_rdr.locationDesc);
                    }
                    MapOsmSetLocAct_rdr prefsContext = mapOsmSetLocAct_rdr.context;
                    SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(prefsContext.getPackageName(), Context.MODE_PRIVATE);
                    // A missing stored mode reads as -1, which counts as a day mode in the
                    // boundary check below.
                    int previousMode = sharedPreferences.getInt(prefsContext.getString(R.string.appShPref_mapColorModeID), -1);
                    if (colorMode != -1) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt(prefsContext.getString(R.string.appShPref_mapColorModeID), colorMode);
                        // commit writes synchronously, so the new mode is stored before the
                        // restart is posted.
                        edit.commit();
                        // Switching between day (1-2) and night (3-4) modes changes the map theme
                        if ((previousMode < 3 && colorMode >= 3) || (previousMode >= 3 && colorMode < 3)) {
                            // Theme 1 is saved for day modes and 0 for night modes. Example:
                            // stored 2 and new 3 saves 0; stored -1 and new 1 saves nothing;
                            // stored -1 and new 4 saves 0.
                            if (colorMode < 3) {
                                ThemeUtils.saveMapTheme(prefsContext, 1);
                            } else {
                                ThemeUtils.saveMapTheme(prefsContext, 0);
                            }
                        }
                        // A progress overlay is shown and its label hidden while the restart is
                        // pending.
                        if (prefsContext.findViewById(R.id.running_circle_progress_rl) != null) {
                            prefsContext.findViewById(R.id.running_circle_progress_rl).setVisibility(View.VISIBLE);
                        }
                        if (prefsContext.findViewById(R.id.progress_spinner_tv) != null) {
                            prefsContext.findViewById(R.id.progress_spinner_tv).setVisibility(View.GONE);
                        }
                        // The restart intent goes to DispatchRunnable kind 14 after 300 ms, on a
                        // Handler bound to the current thread's looper.
                        new Handler().postDelayed(new DispatchRunnable(14, prefsContext, restartIntent), 300);
                    }
                }
                // setupMap runs on every path except the brightness button, including after a
                // restart has been scheduled.
                mapOsmSetLocAct_rdr.setupMap();
                return false;
            case 3:
                // Kind 3 handles the location name dialog; only its OK button changes anything.
                MapOsmSetLocAct_rdr mapOsmSetLocAct_rdr2 = ((ActivityHolder) this.payload).activity;
                if (msg.arg1 == R.id.dlg_ok_btn) {
                    MapOsmSetLocAct_rdr focusContext = mapOsmSetLocAct_rdr2.context;
                    LinearLayout menuLayout = (LinearLayout) mapOsmSetLocAct_rdr2.findViewById(R.id.menu_btn_ll);
                    // The keyboard is hidden only when focus is in a text field, using the menu
                    // layout's window token.
                    if (focusContext.getCurrentFocus() != null && (focusContext.getCurrentFocus() instanceof EditText || focusContext.getCurrentFocus() instanceof AutoCompleteTextView)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) focusContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(menuLayout.getWindowToken(), 0);
                        menuLayout.clearFocus();
                    }
                    // msg.obj must be ContentValues with the name under key in and the description
                    // under key id. A null name becomes empty so the trim below works, while the
                    // description may stay null.
                    mapOsmSetLocAct_rdr2.locationName = ((ContentValues) msg.obj).getAsString("in");
                    mapOsmSetLocAct_rdr2.locationDesc = ((ContentValues) msg.obj).getAsString("id");
                    if (mapOsmSetLocAct_rdr2.locationName == null) {
                        mapOsmSetLocAct_rdr2.locationName = "";
                    }
                    ((TextView) mapOsmSetLocAct_rdr2.findViewById(R.id.hdr_label)).setText(mapOsmSetLocAct_rdr2.getString(R.string.text_LocationC) + "  " + mapOsmSetLocAct_rdr2.locationName.trim());
                }
                return false;
            case 4:
                ScanListAct scanListAct = (ScanListAct) this.payload;
                ScanListAct permissionContext = scanListAct.self;
                // When arg1 is 1, the missing permission is requested again with code 12. Any
                // other value opens the system app-details settings for this package.
                if (msg.arg1 == 1) {
                    PermissionResultHelper.requestIfMissing(permissionContext, 12, false);
                } else {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.fromParts("package", permissionContext.getPackageName(), null));
                    scanListAct.startActivity(settingsIntent);
                }
                return false;
            case 5:
                // Kind 5 shares a stored location: the listener's item is the record and its owner
                // is the list activity.
                ColorButtonListener colorButtonListener = (ColorButtonListener) this.payload;
                PeerRecord peerRecord = (PeerRecord) colorButtonListener.item;
                ScanListAct listAct = (ScanListAct) colorButtonListener.owner;
                // Nothing happens for a null message or when both coordinates equal -1.0; one
                // valid coordinate is enough.
                if (msg != null && (peerRecord.values.getAsDouble(listAct.getString(R.string.tc_poi_gpsLat)).doubleValue() != -1.0d || peerRecord.values.getAsDouble(listAct.getString(R.string.tc_poi_gpsLon)).doubleValue() != -1.0d)) {
                    // Six decimals are formatted in the default locale, and commas become dots so
                    // a decimal-comma locale still gives URL-style numbers, e.g. 52,123456 becomes
                    // 52.123456.
                    String latText = String.format("%.6f", new Object[]{peerRecord.values.getAsDouble(listAct.getString(R.string.tc_poi_gpsLat))}).replace(",", ".");
                    String lonText = String.format("%.6f", new Object[]{peerRecord.values.getAsDouble(listAct.getString(R.string.tc_poi_gpsLon))}).replace(",", ".");
                    // The Google link ends with the zoom suffix ,14z, and the OSM link uses the
                    // mlon parameter and a #map=14/ anchor. Both are built from the same formatted
                    // pair.
                    StringBuilder googleBuilder = new StringBuilder();
                    googleBuilder.append(listAct.getString(R.string.text_mapUrlPrefix_google));
                    googleBuilder.append(latText);
                    googleBuilder.append(",");
                    StringAppendHelper.appendAll(googleBuilder, lonText, "/@", latText, ",");
                    String googleUrl = StringJoinHelper.appendAndBuild(googleBuilder, lonText, ",14z");
                    StringBuilder osmBuilder = new StringBuilder();
                    osmBuilder.append(listAct.getString(R.string.text_mapUrlPrefix_osm));
                    osmBuilder.append(latText);
                    osmBuilder.append("&mlon=");
                    StringAppendHelper.appendAll(osmBuilder, lonText, "#map=14/", latText, "/");
                    osmBuilder.append(lonText);
                    String osmUrl = osmBuilder.toString();
                    // The share text replaces any earlier one, and the name and description are
                    // also kept on the activity.
                    listAct.shareText = new StringBuffer();
                    listAct.placeName = peerRecord.values.getAsString(listAct.getString(R.string.tc_poi_name));
                    listAct.placeDescription = peerRecord.values.getAsString(listAct.getString(R.string.tc_poi_desc));
                    int shareButtonId = msg.arg1;
                    // Only the SMS text starts with the location label and name; the email text
                    // begins with the map links.
                    if (shareButtonId == R.id.sms_btn) {
                        listAct.shareText.append(listAct.getString(R.string.text_LocationC));
                        if (!listAct.placeName.isEmpty()) {
                            listAct.shareText.append("  " + Uri.parse(listAct.placeName));
                        }
                        listAct.shareText.append("\n");
                    }
                    listAct.shareText.append("\n" + listAct.getString(R.string.text_OnGoogle_mapC) + "  " + Uri.parse(googleUrl));
                    listAct.shareText.append("\n\n" + listAct.getString(R.string.text_OnOSM_mapC) + "  " + Uri.parse(osmUrl));
                    // The description is added only when non-empty, and the app name always ends
                    // the text.
                    if (!listAct.placeDescription.isEmpty()) {
                        listAct.shareText.append("\n\n" + Uri.parse(listAct.placeDescription));
                    }
                    listAct.shareText.append("\n\n" + listAct.getString(R.string.app_name));
                    int targetButtonId = msg.arg1;
                    // As in kind 0, ct 2 or 1 opens the contact list for email or SMS, here with
                    // request code 9093.
                    if (targetButtonId == R.id.email_btn) {
                        ScanListAct mailSender = listAct.self;
                        Intent mailIntent = new Intent(mailSender, PhoneContactsListAct_v2.class);
                        mailIntent.putExtra("ct", 2);
                        mailIntent.putExtra("svi", R.id.email_btn);
                        listAct.startActivityForResult(mailIntent, 9093);
                    } else if (targetButtonId == R.id.sms_btn) {
                        ScanListAct smsSender = listAct.self;
                        Intent textIntent = new Intent(smsSender, PhoneContactsListAct_v2.class);
                        textIntent.putExtra("ct", 1);
                        textIntent.putExtra("svi", R.id.sms_btn);
                        listAct.startActivityForResult(textIntent, 9093);
                    }
                }
                return false;
            case 6:
                if (msg.what == 0) {
                    LockHolder lockHolder = (LockHolder) this.payload;
                    if (msg.obj == null) {
                        synchronized (lockHolder.lock) {
                            throw null;
                        }
                    }
                    ComponentFactory.throwClassCast();
                }
                return false;
            case 7:
                // Kind 7 delivers one batch of pending listener callbacks.
                ListenerGroup listenerGroup = (ListenerGroup) this.payload;
                IterationCallback iterationCallback = listenerGroup.iterationCallback;
                // getClass throws if the callback is null, before any entry is changed.
                iterationCallback.getClass();
                for (ListenerEntry entry : listenerGroup.listeners) {
                    if (!entry.released && entry.needsCallback) {
                        // Each entry's flags are snapshotted, and its builder and needsCallback
                        // are reset before its callback runs. Released entries and entries with
                        // nothing pending are skipped.
                        FlagSnapshot flags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new FlagsBuilder(7);
                        entry.needsCallback = false;
                        iterationCallback.onIterationFinished(entry.listener, flags);
                    }
                    // Stop early when another iteration is already queued
                    if (listenerGroup.handlerHolder.handler.hasMessages(1)) {
                        break;
                    }
                }
                // Returns true so the Handler does not process the message further.
                return true;
            case 8:
                // Codes 1 to 4 go to their matching handler; any other code returns false so the
                // Handler's own handleMessage can take it.
                WhatHandlerSet whatHandlerSet = (WhatHandlerSet) this.payload;
                switch (msg.what) {
                    case 1:
                        ((WhatOneHandler) whatHandlerSet.whatOneHandler).handle();
                        break;
                    case 2:
                        ((WhatTwoHandler) whatHandlerSet.whatTwoHandler).handle();
                        break;
                    case 3:
                        ((WhatThreeHandler) whatHandlerSet.whatThreeHandler).handle();
                        break;
                    case 4:
                        ((WhatFourHandler) whatHandlerSet.whatFourHandler).handle();
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            default:
                // In this branch what 1 is a binding timeout and what 0 is a release; any other
                // code is not handled.
                int what = msg.what;
                if (what != 0) {
                    if (what != 1) {
                        return false;
                    }
                    ServiceSupervisor supervisor = (ServiceSupervisor) this.payload;
                    Object lock = supervisor.connections;
                    // Both branches lock on the connections map itself around the lookup and the
                    // change.
                    synchronized (lock) {
                        ServiceConfig config = (ServiceConfig) msg.obj;
                        ServiceConnectionRecord record = (ServiceConnectionRecord) supervisor.connections.get(config);
                        // Only a record in state 3 is timed out; any other state, or a missing
                        // record, makes the message a no-op.
                        if (record != null && record.state == 3) {
                            String configText = String.valueOf(config);
                            // Capacity 47 is the length of the fixed prefix, so the builder holds
                            // the prefix plus the config text without growing.
                            StringBuilder messageBuilder = new StringBuilder(configText.length() + 47);
                            messageBuilder.append("Timeout waiting for ServiceConnection callback ");
                            messageBuilder.append(configText);
                            // The new Exception only supplies a stack trace for the log; nothing
                            // is thrown.
                            Log.e("GmsClientSupervisor", messageBuilder.toString(), new Exception());
                            ComponentName componentName = record.componentName;
                            if (componentName == null) {
                                config.getClass();
                                componentName = null;
                            }
                            // Without a component name, the disconnect is reported under the
                            // config's package with class name "unknown"; the package first goes
                            // through checkNotNull.
                            if (componentName == null) {
                                String packageName = config.packageName;
                                Checks.checkNotNull(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            // The record is notified through its own onServiceDisconnected with
                            // that name.
                            record.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                ServiceSupervisor releasingSupervisor = (ServiceSupervisor) this.payload;
                Object releaseLock = releasingSupervisor.connections;
                synchronized (releaseLock) {
                    ServiceConfig releaseConfig = (ServiceConfig) msg.obj;
                    ServiceConnectionRecord releaseRecord = (ServiceConnectionRecord) releasingSupervisor.connections.get(releaseConfig);
                    // A record is released only once no clients remain; records still in use stay
                    // in the map.
                    if (releaseRecord != null && releaseRecord.clients.isEmpty()) {
                        if (releaseRecord.bound) {
                            ServiceConfig recordConfig = releaseRecord.config;
                            ServiceSupervisor ownerSupervisor = releaseRecord.supervisor;
                            // Pending timeout messages for this config are removed first, so no
                            // timeout fires later for a record already unbound.
                            ownerSupervisor.handler.removeMessages(1, recordConfig);
                            ServiceSupervisor trackerSupervisor = releaseRecord.supervisor;
                            trackerSupervisor.connectionTracker.unbind(trackerSupervisor.context, releaseRecord);
                            releaseRecord.bound = false;
                            // State 2 marks the record unbound; the record is then dropped from
                            // the map whether or not it was bound.
                            releaseRecord.state = 2;
                        }
                        releasingSupervisor.connections.remove(releaseConfig);
                    }
                }
                return true;
        }
    }
}
