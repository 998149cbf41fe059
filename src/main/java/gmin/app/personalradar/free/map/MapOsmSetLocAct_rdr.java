/*
 * Shows an osmdroid map centered on a target coordinate from the launch intent, with markers for
 * the target, the device's GPS position and an arrow from that position toward the target, plus a
 * distance readout in metric or imperial units. onCreate reads the intent extras, prepares the
 * tile source, cache folders, overlays and click handlers, then calls setEditMode to choose an
 * editing layout (footer plus blinking icon) or a plain viewing layout. onStart centers the map on
 * the target, a stored last known position or a fixed point, and turns GPS on or off as requested;
 * onPause calls toggleGps(false). Every position or mode change goes through updateMarkers2, which
 * rebuilds the marker overlay from scratch. Several fields are static, so mode, record id, flags,
 * the tile overlay and the location listener outlive a single activity instance.
 */
package gmin.app.personalradar.free.map;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.tileprovider.constants.OpenStreetMapTileProviderConstants;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.ResourceProxyImpl;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

import gmin.app.personalradar.free.R;

import unnamed.RotatableArrowView;
import unnamed.ThemeUtils;
import unnamed.ClickHandler2;
import unnamed.MapSettings;
import unnamed.MyLocationOverlay;
import unnamed.AppDbSetup;
import unnamed.GpsCheckTask;
import unnamed.BaseActivity;
import unnamed.ActivityHolder;
import unnamed.ColorTileOverlay;
import unnamed.ItemTapListener;
import unnamed.MapEventListener;
import unnamed.LayoutListener;
import unnamed.DatabaseHelper;
import unnamed.CipherUtil;
import unnamed.PermissionResultHelper;
import unnamed.GpsLocationListener;
import unnamed.ShareUtils;

public class MapOsmSetLocAct_rdr extends BaseActivity {

	static {
		new GeoPoint(53.128f, 18.014f);
		new GeoPoint(52.5174f, 13.4054f);
	}

	/**
	 * Read from the "id" extra; -1 means no stored record, which hides the delete button.
	 * Otherwise the record must load through CipherUtil.getPoi or the activity finishes.
	 */
	public static long recordId;
	/**
	 * Read from the "md" extra and forced to 2 in meeting mode; setEditMode treats 2 as the
	 * viewing layout and any other value as the editing layout.
	 */
	public static int launchMode;
	public static int mode;
	public boolean meetingMode = false;

	public final MapOsmSetLocAct_rdr context = this;
	public final Handler handler = new Handler();

	public String locationName;
	public String locationDesc;

	public StringBuffer shareText;

	public MapSettings mapSettings = null;

	/**
	 * Device position; -1 for both coordinates means no position yet. setLocation fills it and
	 * switching GPS off resets it to -1.
	 */
	public double currentLat = -1;
	public double currentLon = -1;

	/**
	 * Target position from the "la"/"ln" extras; both at -1 means there is no target.
	 */
	public double targetLat = -1;
	public double targetLon = -1;

	/**
	 * Reused by every rebuild in updateMarkers2; when a target exists the order is target, bearing
	 * arrow, position marker.
	 */
	public final ArrayList overlayItems = new ArrayList();
	public ItemizedIconOverlay markerOverlay;

	public MyLocationOverlay myLocationOverlay = null;
	/**
	 * 0 selects metres/kilometres, any other value yards/miles; stays 0 when the config value
	 * cannot be parsed.
	 */
	public int distanceUnit = 0;
	/**
	 * Static; true while the editing layout is shown, and setControlsHidden uses it to decide
	 * whether the footer or the back button comes back.
	 */
	public static boolean inEditMode = false;
	public Animation blinkAnimation;
	/**
	 * Static; lets only the first onStart after onCreate build the location overlay and pick the
	 * starting zoom.
	 */
	public static boolean initialCentered = false;

	public DatabaseHelper dbHelper;

	/**
	 * Fixed at 1, so the viewMode clause in updateMarkers2's readout test always holds.
	 */
	public final int viewMode = 1;
	/**
	 * 1 picks the base marker dimensions, 2 the _m dimensions and any other value the _l
	 * dimensions, for all three marker kinds.
	 */
	public float markerSize = 1;
	public boolean gpsEnabled = false;

	public Location gpsFix = null;
	/**
	 * Static and shared; created lazily by toggleGps and dropped when GPS is switched off.
	 */
	public static GpsLocationListener locationListener = null;

	/**
	 * Static, so it is created only while null; setupMap later clears the map's overlays and adds
	 * its own ColorTileOverlay, which is the one refreshTileColorMode then finds.
	 */
	public static ColorTileOverlay tileOverlay = null;

	public static boolean gpsRequested = false;

	/**
	 * animateTo runs only when the current time is past this value; at 0 every rebuild animates.
	 */
	public long lastAnimateTime = 0;

	public final ActivityHolder gpsStateListener = new ActivityHolder(this, 0);

	public final ActivityHolder menuListener = new ActivityHolder(this, 1);

	public View decorView;
	public LayoutListener layoutListener = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MapOsmSetLocAct_rdr context = this.context;
		ThemeUtils.applyMapTheme(context);
		ThemeUtils.applyMapTheme(context);

		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maposm_set_loc_act);

		ThemeUtils.applyTransparentEdgeToEdge(this);

		decorView = getWindow().getDecorView();

		// Removed again in onDestroy and re-registered in onConfigurationChanged.
		layoutListener = new LayoutListener(2, this);
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

		// The "ee" extra hides the back button here, suppresses the options menu and prevents the
		// distance readout outside meeting mode.
		if (getIntent().hasExtra("ee")) {
			findViewById(R.id.back_btn).setVisibility(View.GONE);
		} else {
			findViewById(R.id.back_btn).setVisibility(View.VISIBLE);

			findViewById(R.id.back_btn).setOnClickListener(new ClickHandler2(this, 6));
		}

		// The field is static, so it is reset before the "gpre" extra decides whether onStart
		// turns GPS on.
		gpsRequested = false;

		if (getIntent() != null) {
			gpsEnabled = getIntent().getBooleanExtra("gpe", false);
			gpsRequested = getIntent().getBooleanExtra("gpre", false);
		}

		// Meeting mode is selected only when the "scsh" extra equals 1.
		if (getIntent() != null && getIntent().getIntExtra("scsh", 0) == 1) {
			meetingMode = true;
		} else {
			meetingMode = false;
		}

		mapSettings = new MapSettings(12);

		currentLat = -1d;
		currentLon = -1d;

		targetLat = -1d;
		targetLon = -1d;

		try {
			// Sets the user agent osmdroid sends with tile requests; failures are ignored so the
			// map still opens.
			OpenStreetMapTileProviderConstants.setUserAgentValue("androidx.multidex");
		} catch (Exception ignored) {
		}

		{
			getApplicationContext();

			// Tiles are cached in a "tiles" folder under an osmdroid folder in the first external
			// cache directory, and that osmdroid folder also serves as the offline maps path; each
			// step ignores its own failure.
			File cacheDir = new File(context.getExternalCacheDirs()[0] + File.separator + "osmdroid");

			{
				try {
					cacheDir.mkdir();
				} catch (Exception ex) {
				}
			}
			try {
				new File(cacheDir.getPath() + "/tiles").mkdirs();
			} catch (Exception ex) {
			}
			try {
				OpenStreetMapTileProviderConstants.setCachePath(cacheDir.getPath() + "/tiles");
			} catch (Exception ex) {
			}
			try {
				OpenStreetMapTileProviderConstants.setOfflineMapsPath(cacheDir.getPath());
			} catch (Exception ex) {
			}
		}

		mapSettings = new MapSettings(12);
		MapView mapView = (MapView) findViewById(R.id.map);
		// Zoom range 4 to 18 with 256-pixel PNG tiles, matching the min and max zoom set on the
		// view below.
		mapView.setTileSource(new XYTileSource("Mapnik",
				4, 18,
				256, ".png",
				new String[]{"https://tile.openstreetmap.de/"}
		));

		mapView.setBuiltInZoomControls(false);
		mapView.setMultiTouchControls(true);

		Context appContext = getApplicationContext();

		if (tileOverlay == null) {
			tileOverlay = new ColorTileOverlay(mapView.getTileProvider(), appContext);
			mapView.getOverlays().add(tileOverlay);
		}

		SharedPreferences settings = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
		// Color mode comes from shared preferences, defaulting to 1.
		tileOverlay.setColorMode(settings.getInt(appContext.getString(R.string.appShPref_mapColorModeID), 1), mapView.getZoomLevel());

		mapView.invalidate();

		mapView.getController().setZoom(8);
		mapView.setMinZoomLevel(4);
		mapView.setMaxZoomLevel(18);
		mapView.setMapListener(new MapEventListener(this));
		// setupMap clears every overlay, including the one just added, and rebuilds tiles, markers
		// and the location overlay.
		setupMap();

		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_text);

		dbHelper = new DatabaseHelper(getApplicationContext());

		// -1 when the extra is absent, meaning a new location rather than a stored record.
		recordId = getIntent().getLongExtra("id", -1L);
		launchMode = getIntent().getIntExtra("md", -1);
		if (meetingMode) {
			launchMode = 2;
		}
		mode = launchMode;

		try {
			// On a parse failure distanceUnit keeps its previous value.
			distanceUnit = Integer.parseInt(AppDbSetup.getConfigValue(context, getString(R.string.
					appCfg_distanceUnit)));
		} catch (Exception ignored) {
		}

		currentLat = -1;
		currentLon = -1;

		targetLat = -1;
		targetLon = -1;

		// A default of -1 leaves the target unset unless the extra is present.
		targetLat = getIntent().getDoubleExtra("la", -1);

		targetLon = getIntent().getDoubleExtra("ln", -1);

		// A record id whose data is null or empty ends the activity with RESULT_OK; finish does
		// not stop the rest of onCreate from running.
		if (recordId != -1) {
			ContentValues cv = CipherUtil.getPoi(recordId, context, dbHelper);
			if ((cv == null) || (cv.size() == 0)) {
				setResult(RESULT_OK);
				finish();
			}
		}

		findViewById(R.id.my_location_ll).setOnClickListener(new ClickHandler2(this, 7));

		try {
			distanceUnit = Integer.parseInt(AppDbSetup.getConfigValue(context, getString(R.string.
					appCfg_distanceUnit)));
		} catch (Exception ex) {
		}

		inEditMode = false;

		initialCentered = false;
		findViewById(R.id.menu_btn_ll).
				setOnClickListener(new ClickHandler2(this, 8));

		// setOnClickListener replaces the listener set just above, so only handler code 9 stays
		// attached to this view.
		findViewById(R.id.menu_btn_ll).
				setOnClickListener(new ClickHandler2(this, 9));

		findViewById(R.id.zoom_minus_iv).setOnClickListener(new ClickHandler2(this, 10));

		findViewById(R.id.zoom_plus_iv).setOnClickListener(new ClickHandler2(this, 11));

		findViewById(R.id.ok_btn).setOnClickListener(new ClickHandler2(this, 0));

		findViewById(R.id.cancel_btn).setOnClickListener(new ClickHandler2(this, 1));

		// Delete is offered only when editing an existing record.
		if (recordId != -1) {
			findViewById(R.id.delete_btn).setOnClickListener(new ClickHandler2(this, 2));
		} else {
			findViewById(R.id.delete_btn).setVisibility(View.GONE);
		}

		findViewById(R.id.br_auto_cb).setOnClickListener(new ClickHandler2(this, 3));

		findViewById(R.id.br_plus_btn).setOnClickListener(new ClickHandler2(this, 4));

		findViewById(R.id.br_minus_btn).setOnClickListener(new ClickHandler2(this, 5));

		// Applies the layout for launchMode and draws the first set of markers.
		setEditMode(launchMode);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The brightness dialog is hidden whenever the menu key path runs; returning false keeps
		// the system menu from showing, and the app's own menu is shown through AppDbSetup
		// instead.
		findViewById(R.id.brightness_dlg).setVisibility(View.GONE);

		if (getIntent().hasExtra("ee")) {
			return false;
		}

		findViewById(R.id.brightness_dlg).setVisibility(View.GONE);
		new AppDbSetup(11).showMapOptionsMenu(context, menuListener);
		return false;
	}

	/**
	 * If the preference cannot be read, mapThemeIndex stays -1 and takes the non-1 branch.
	 */
	public void applySystemUiVisibility() {
		Context context = this.context;

		int mapThemeIndex = -1;
		try {
			// Theme index comes from the "mati" key of the "athp" preferences, defaulting to 1.
			mapThemeIndex = context.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("mati", 1);
		} catch (Exception ignored) {
		}

		// map theme 1 additionally requests a light status bar
		int visibility =
				mapThemeIndex != 1 ?
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE
						:
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

		// Re-applied from onStart and whenever the window regains focus, so the immersive flags
		// are restored after the system clears them.
		decorView.setSystemUiVisibility(visibility);
		decorView.invalidate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (layoutListener != null) {
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		}

		if (dbHelper != null) {
			dbHelper.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the brightness dialog and consumes the key only while that dialog is
		// visible; every other key goes to the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK ||
				findViewById(R.id.brightness_dlg).getVisibility() != View.VISIBLE) {
			return super.onKeyDown(keyCode, event);
		}

		findViewById(R.id.brightness_dlg).setVisibility(View.GONE);
		return true;
	}

	/**
	 * Switches between the viewing layout (mode 2: no footer, back button shown, no edit icon) and
	 * the editing layout (footer, hidden back button, blinking edit icon), records the choice in
	 * mode and inEditMode, then rebuilds the markers.
	 */
	public void setEditMode(int newMode) {
		mode = newMode;

		if (newMode == 2) {
			findViewById(R.id.footer_layout).setVisibility(View.GONE);
			findViewById(R.id.back_btn).setVisibility(View.VISIBLE);

			findViewById(R.id.in_edit_mode_ico_ll).setVisibility(View.GONE);
			findViewById(R.id.in_edit_mode_ico).setVisibility(View.GONE);
			// The blink animation is neither started nor cleared in meeting mode.
			if (!meetingMode) {
				findViewById(R.id.in_edit_mode_ico).clearAnimation();
			}

			inEditMode = false;

		} else {
			findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.back_btn).setVisibility(View.GONE);

			findViewById(R.id.in_edit_mode_ico_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.in_edit_mode_ico).setVisibility(View.VISIBLE);

			if (!meetingMode) {
				findViewById(R.id.in_edit_mode_ico).startAnimation(blinkAnimation);
			}

			inEditMode = true;
		}

		MapView mapView = (MapView) findViewById(R.id.map);
		if (mapView != null) {
			Location currentLocation = new Location(
					"GPS");
			currentLocation.setLatitude(currentLat);
			currentLocation.setLatitude(currentLon);
			// updateMarkers2 draws from the currentLat/currentLon and target fields.
			updateMarkers2(currentLocation);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Controls are always shown again when the activity resumes.
		setControlsHidden(false);
	}

	@Override
	public void onStart() {
		super.onStart();
		applySystemUiVisibility();

		// The header shows the name only when both "lnm" and "lds" extras are present.
		if (getIntent().hasExtra("lnm") && getIntent().hasExtra("lds")) {
			locationName = getIntent().getStringExtra("lnm");
			locationDesc = getIntent().getStringExtra("lds");
			((TextView) findViewById(R.id.hdr_label)).setText(locationName);
		}

		MapView mapView = (MapView) findViewById(R.id.map);
		if (mapView == null) {
			return;
		}

		Context context = this.context;
		GeoPoint center;
		if (targetLat == -1 && targetLon == -1) {
			// no target: center on the last known location, or on a default point
			ContentValues cv = new ContentValues();
			cv.put("lat", -1d);
			cv.put("lng", -1d);
			String lastKnown = AppDbSetup.getConfigValue(context,
					context.getString(R.string.appCfg_lastKnownLocation));
			double lat = -1;
			double lng = -1;
			// The stored value is split at its first comma, e.g. "52.1,13.2" gives lat 52.1 and
			// lng 13.2. Each half parses separately, so "abc,13.2" leaves lat at -1 and still
			// centers at (-1, 13.2); only when both stay -1 is the fixed default used.
			if (lastKnown != null && !lastKnown.isEmpty() && lastKnown.contains(",")) {
				try {
					lat = Double.parseDouble(lastKnown.substring(0, lastKnown.indexOf(",")));
				} catch (Exception ignored) {
				}
				try {
					lng = Double.parseDouble(lastKnown.substring(lastKnown.indexOf(",") + 1));
				} catch (Exception ignored) {
				}
			}
			if (lat == -1 && lng == -1) {
				cv.put("lat", 52.51582);
				cv.put("lng", 13.45779);
			} else {
				cv.put("lat", lat);
				cv.put("lng", lng);
			}
			center = new GeoPoint(cv.getAsDouble("lat"), cv.getAsDouble("lng"));
		} else {
			center = new GeoPoint(targetLat, targetLon);
		}
		mapView.getController().setCenter(center);

		// Zoom 4 when neither a target nor a device position is known, otherwise 12.
		if (!initialCentered) {
			getApplicationContext();
			setMyLocationOverlay(mapView);
			initialCentered = true;
			if (targetLat == -1 && targetLon == -1 && currentLat == -1 && currentLon == -1) {
				mapView.getController().setZoom(4);
			} else {
				mapView.getController().setZoom(12);
			}
		}

		// Turns GPS on or off according to the flag from the intent or the GPS settings result.
		toggleGps(gpsRequested);

		// Meeting mode uses fixed target and position values with a synthetic fix, shows the GPS
		// button as on and centers on the position; zoom 15 is set, but updateMarkers2 ends with
		// zoom 17 in meeting mode, so 17 is what remains.
		if (meetingMode) {
			targetLat = 52.237688;
			targetLon = 13.783475;
			currentLat = 52.235136;
			currentLon = 13.78274;
			gpsFix = new Location("gps");
			gpsFix.setLatitude(currentLat);
			gpsFix.setLongitude(currentLon);
			gpsRequested = true;

			((ImageView) findViewById(R.id.my_location_iv)).
					setImageResource(ThemeUtils.resolveThemeResourceId(context,
							R.attr.ic_map_gps_btn_on));

			Location currentLocation = new Location("GPS");
			currentLocation.setLatitude(currentLat);
			currentLocation.setLatitude(currentLon);
			updateMarkers2(currentLocation);

			GeoPoint myLoc = new GeoPoint(currentLat, currentLon);
			mapView.getController().setCenter(myLoc);
			mapView.getController().setZoom(15);
			updateMarkers2(currentLocation);
		}

		// Meeting mode hides the footer and replaces the header text.
		if (meetingMode) {
			findViewById(R.id.footer_layout).setVisibility(View.GONE);
			findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.hdr_label)).setText(getString(R.string.text_MeetingPlace));
		}
	}

	public void setupMap() {
		SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		MapView mapView = (MapView) findViewById(R.id.map);
		if (mapView == null) {
			return;
		}

		// Everything is cleared so the tile overlay is added first and stays beneath the markers
		// and location overlay added after it.
		mapView.getOverlays().clear();

		ColorTileOverlay overlay = new ColorTileOverlay(mapView.getTileProvider(), context);
		overlay.setColorMode(settings.getInt(getString(R.string.appShPref_mapColorModeID), 1),
				((MapView) findViewById(R.id.map)).getZoomLevel());
		mapView.getOverlays().add(overlay);

		Location currentLocation = new Location("gps");
		currentLocation.setLatitude(currentLat);
		currentLocation.setLongitude(currentLon);

		updateMarkers2(currentLocation);

		setMyLocationOverlay(mapView);
	}

	public void setMyLocationOverlay(MapView mapView) {
		ResourceProxyImpl rp = new ResourceProxyImpl(getLayoutInflater().
				getContext().getApplicationContext());

		// Any previous location overlay is removed before a new one is added, so only one is on
		// the map.
		mapView.getOverlays().remove(myLocationOverlay);
		myLocationOverlay = null;

		myLocationOverlay = new MyLocationOverlay(this, rp);

		mapView.getOverlays().add(myLocationOverlay);
	}

	/**
	 * Hidden hides every control, turns the header black and dims the tiles with color mode 5;
	 * shown restores the controls, uses the theme header color, shows the footer in edit mode or
	 * the back button otherwise, and restores the saved color mode.
	 */
	public void setControlsHidden(boolean hidden) {
		if (hidden) {
			findViewById(R.id.back_btn).setVisibility(View.GONE);
			findViewById(R.id.zoom_btns_ll).setVisibility(View.GONE);
			findViewById(R.id.my_location_ll).setVisibility(View.GONE);
			findViewById(R.id.top_right_btns_ll).setVisibility(View.GONE);
			((TextView) findViewById(R.id.hdr_label)).setTextColor(Color.BLACK);
			findViewById(R.id.footer_layout).setVisibility(View.GONE);
			refreshTileColorMode(true);
		} else {
			findViewById(R.id.zoom_btns_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.my_location_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.top_right_btns_ll).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.hdr_label)).setTextColor(ThemeUtils.resolveThemeColor(context, R.attr.textWhiteColor));

			if (!inEditMode) {
				findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
			}

			if (inEditMode) {
				findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.back_btn).setVisibility(View.GONE);
			}
			refreshTileColorMode(false);
		}
	}

	/**
	 * A GPS fix (DispatchRunnable 8) becomes this device's position; the markers and distance
	 * follow it.
	 */
	public void setLocation(Location location) {
		// The fix is kept so updateMarkers2 can use its bearing and the readout test can see that
		// a fix exists.
		gpsFix = location;
		currentLat = location.getLatitude();
		currentLon = location.getLongitude();
		updateMarkers2(location);
	}

	/**
	 * Rebuilds the marker overlay: an optional position marker rotated to the travel bearing, an
	 * optional target pin, and, when the readout shows, a distance/unit text and an arrow at the
	 * position pointing toward the target.
	 */
	public void updateMarkers2(Location loc) {
		MapView mapView = (MapView) findViewById(R.id.map);
		if (mapView == null) {
			return;
		}

		Location target = new Location("gps");
		// The old overlay is emptied and removed first, so rebuilds never stack duplicate markers.
		if (markerOverlay != null) {
			markerOverlay.removeAllItems();
		}
		if (markerOverlay != null) {
			mapView.getOverlays().remove(markerOverlay);
		}

		overlayItems.clear();

		// The position marker needs GPS on or meeting mode, and is added only with a non-null fix,
		// though the map still animates to the position without one.
		if (gpsEnabled || meetingMode) {
			GeoPoint geoPoint = new GeoPoint(currentLat, currentLon);
			boolean animate = System.currentTimeMillis() > lastAnimateTime;
			if (animate) {
				mapView.getController().animateTo(geoPoint);
			}

			OverlayItem marker = new OverlayItem("a", "n", geoPoint);
			if (gpsFix != null) {
				marker.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				// Meeting mode uses a fixed rotation of 27 degrees; otherwise the fix's bearing
				// rotates the arrow.
				float azimuth = meetingMode ? 27 : gpsFix.getBearing();

				RotatableArrowView rv = new RotatableArrowView(context, azimuth);

				// markerSize selects the marker size: 1 is the base size, 2 is the _m size, and any other
				// value is the _l size.
				if (markerSize == 1) {
					int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size);
					rv.setImageBitmap(Bitmap.createScaledBitmap(ThemeUtils.drawableToBitmap(context, R.drawable.map_ic_nav_arrow_r),
							dimensionPixelSize,
							this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size),
							true)
					);

				} else if (markerSize == 2) {
					int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size_m);
					rv.setImageBitmap(Bitmap.createScaledBitmap(ThemeUtils.drawableToBitmap(context, R.drawable.map_ic_nav_arrow_r),
							dimensionPixelSize,
							this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size_m),
							true)
					);

				} else {
					int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size_l);
					rv.setImageBitmap(Bitmap.createScaledBitmap(ThemeUtils.drawableToBitmap(context, R.drawable.map_ic_nav_arrow_r),
							dimensionPixelSize,
							this.context.getResources().getDimensionPixelSize(R.dimen.currLocMarker_size_l),
							true)
					);

				}
				marker.setMarker(rv.getDrawable());
				marker.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				overlayItems.add(marker);
			}
		}

		// index of the target marker, -1 when there is no target
		int idx;
		// A target counts as present when either coordinate differs from -1.
		if ((targetLat != -1) || (targetLon != -1)) {

			target.setLatitude(targetLat);
			target.setLongitude(targetLon);

			GeoPoint point = new GeoPoint(targetLat, targetLon);
			OverlayItem targetMarker = new OverlayItem("t", "t", point);
			targetMarker.setMarkerHotspot(OverlayItem.HotspotPlace.BOTTOM_CENTER);

			BitmapDrawable bd = null;
			// Width is 70% of height, e.g. a 40-pixel dimension gives a 28 by 40 pin.
			int width = 1;
			int height = 1;
			if (markerSize == 1.0f) {
				width = (int) (context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size) * 0.7f);
				height = context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size);
			} else if (markerSize == 2.0f) {
				width = (int) (context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size_m) * 0.7f);
				height = context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size_m);
			} else {
				width = (int) (context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size_l) * 0.7f);
				height = context.getResources().getDimensionPixelSize(R.dimen.targetMarker_size_l);
			}

			bd = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(ThemeUtils.drawableToBitmap(context, R.drawable.map_ic_marker3_r), width, height, true));
			targetMarker.setMarker(bd);

			// Inserted at index 0 so the target comes first; idx records that position for the
			// arrow.
			overlayItems.add(0, targetMarker);
			idx = 0;
		} else {
			idx = -1;
		}

		// Meeting mode always shows the readout; otherwise it needs no "ee" extra, GPS on, a fix
		// and a target.
		if (meetingMode || (!getIntent().hasExtra("ee") &&
				gpsEnabled && (viewMode == 1) &&
				gpsFix != null
				&& ((targetLat != -1) || (targetLon != -1)))) {
			findViewById(R.id.targetDistanceInfo_ll).setVisibility(View.VISIBLE);

			Location my = new Location("gps");
			my.setLatitude(currentLat);
			my.setLongitude(currentLon);
			// Distance is truncated to whole metres before formatting.
			double distance = (int) my.distanceTo(target);
			String distanceStr = null;
			String unitStr = null;
			// Metric: under 1000 m it is cut down to tens, e.g. 987 gives "980 m"; above that
			// kilometres with one decimal unless whole, e.g. 2500 gives "2.5 km", 3000 gives "3
			// km", and 2040 gives "2.0 km" because 2.04 has a fraction. String.format uses the
			// default locale, so the decimal separator may be a comma.
			if (distanceUnit == 0) {
				if (distance < 1000) {
					distanceStr = String.format("%d", (int) (distance / 10) * 10);
					unitStr = "m";
				} else {
					double dist = distance / 1000;
					if (dist % 1 > 0) {
						distanceStr = String.format("%.1f", dist);
					} else {
						distanceStr = String.format("%d", (int) dist);
					}
					unitStr = "km";
				}
			} else {
				// Imperial: under 1610 m it shows yards cut to tens, e.g. 1000 m / 0.9144 = 1093.6
				// gives "1090 yd"; above that miles as distance / 1609, e.g. 3218 gives "2 mi".
				if (distance < 1610) {
					distanceStr = String.format("%d", (int) (distance / 0.9144 / 10) * 10);
					unitStr = "yd";
				} else {
					double dist = distance / 1609;
					if (dist % 1 > 0) {
						distanceStr = String.format("%.1f", dist);
					} else {
						distanceStr = String.format("%d", (int) dist);
					}
					unitStr = "mi";
				}
			}
			((TextView) findViewById(R.id.targetDistance_tv)).setText(distanceStr);
			((TextView) findViewById(R.id.distanceUnit_tv)).setText(unitStr);

			{
				// arrow
				float bearingTo = my.bearingTo(target);

				GeoPoint myLoc = new GeoPoint(currentLat, currentLon);
				OverlayItem arrow = new OverlayItem("t", "n", myLoc);
				arrow.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				int width2 = 1;
				int height2 = -1;
				if (markerSize == 1.0f) {
					width2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size);
					height2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size);
				} else if (markerSize == 2.0f) {
					width2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size_m);
					height2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size_m);
				} else {
					width2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size_l);
					height2 = context.getResources().getDimensionPixelSize(R.dimen.cLoc2TargetMarker_size_l);
				}

				RotatableArrowView rvArrow = new RotatableArrowView(this.context, bearingTo);
				rvArrow.setImageBitmap(Bitmap.createScaledBitmap(ThemeUtils.drawableToBitmap(context, R.drawable.map_ic_nav_arrow_target), width2, height2, true));
				arrow.setMarker(rvArrow.getDrawable());
				// Placed right after the target, or at index 0 when idx is -1.
				overlayItems.add(idx + 1, arrow);
			}
		} else {
			findViewById(R.id.targetDistanceInfo_ll).setVisibility(View.GONE);
		}

		ResourceProxyImpl rp = new ResourceProxyImpl(getLayoutInflater().
				getContext().getApplicationContext());

		// A new overlay wraps the rebuilt list on each call.
		markerOverlay = new ItemizedIconOverlay(overlayItems, new ItemTapListener(), rp);
		mapView.getOverlays().add(markerOverlay);

		// Meeting mode resets zoom to 17 on every rebuild.
		if (meetingMode) {
			mapView.getController().setZoom(17);
		}

		mapView.invalidate();
	}

	/**
	 * Turning on may stop early for permissions, then registers GPS updates, marks the button on
	 * and rebuilds markers; turning off removes the updates and clears the position.
	 */
	public void toggleGps(boolean enable) {
		final MapOsmSetLocAct_rdr context = this.context;
		// When requestIfMissing returns true nothing more happens here; onRequestPermissionsResult
		// calls back with true once handleResult returns 0.
		if (enable && PermissionResultHelper.requestIfMissing(context, 12, false)) {
			return;
		}

		LocationManager locationManager = (LocationManager) context.getApplicationContext().
				getSystemService(Context.LOCATION_SERVICE);

		if (enable) {

			try {
				if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					// When the GPS provider is off, GpsCheckTask code 0 runs 800 ms later; a
					// second check with code 1 follows below once the map view exists.
					new Handler().postDelayed(new GpsCheckTask(this, 0), 800);
				}
			} catch (Exception ex) {
			}
		}

		MapView mapView = (MapView) findViewById(R.id.map);
		if (mapView == null) {
			return;
		}

		// One static listener is shared, so repeated enables do not create new ones.
		if (locationListener == null) {
			locationListener = new GpsLocationListener(this, 2);
		}

		if (enable) {
			try {
				if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					new Handler().postDelayed(new GpsCheckTask(this, 1), 800);
				}
			} catch (Exception ex) {
			}

			try {
				// Updates every 4000 ms with no minimum distance; a SecurityException from missing
				// permission is ignored.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 4000, 0,
						locationListener);
			} catch (SecurityException ignored) {
			}

			((ImageView) findViewById(R.id.my_location_iv)).
					setImageResource(ThemeUtils.resolveThemeResourceId(context,
							R.attr.ic_map_gps_btn_on));

			Location currentLocation = new Location("GPS");

			currentLocation.setLatitude(currentLat);
			currentLocation.setLatitude(currentLon);
			updateMarkers2(currentLocation);

			// Set after the rebuild, so the updateMarkers2 call above still sees the previous
			// gpsEnabled value.
			gpsEnabled = true;

		} else {

			// Switching off removes updates, drops the static listener, clears the fix and resets
			// the current position to the -1 sentinel; onStart switches GPS on again.
			if (locationListener != null) {
				locationManager.removeUpdates(locationListener);
				locationListener = null;
			}
			gpsEnabled = false;
			gpsFix = null;
			currentLat = -1d;
			currentLon = -1d;

			((ImageView) findViewById(R.id.my_location_iv)).setImageResource(
					ThemeUtils.resolveThemeResourceId(context, R.attr.ic_map_gps_btn_off));

			Location currentLocation = new Location("GPS");
			currentLocation.setLatitude(currentLat);
			currentLocation.setLatitude(currentLon);

			MapOsmSetLocAct_rdr.this.updateMarkers2(currentLocation);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Location updates stop whenever the activity leaves the foreground.
		toggleGps(false);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			applySystemUiVisibility();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ThemeUtils.applyTransparentEdgeToEdge(this);

		// The layout listener is registered again after configuration changes.
		if (layoutListener != null) {
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		MapOsmSetLocAct_rdr context = this.context;
		// Coming back with request 13440 and the GPS provider on sets both GPS flags.
		if (requestCode == 13440) {
			LocationManager locationManager = (LocationManager) context.getApplicationContext()
					.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				gpsEnabled = true;
				gpsRequested = true;
			}
		}

		// Sharing needs non-empty "svi" and "iss" extras and a non-empty share text. The recipients
		// are split on commas, so a value with one comma yields two recipients.
		if (requestCode == 9032 && data != null && data.hasExtra("svi") &&
				data.hasExtra("iss") && data.getStringExtra("iss") != null &&
				!data.getStringExtra("iss").isEmpty()
				&&
				shareText != null &&
				!shareText.toString().isEmpty()) {
			final String recipients = data.getStringExtra("iss");

			// svi names the chosen button: email sends an ACTION_SEND with the recipients, subject
			// and share text, SMS hands recipients and text to ShareUtils; any other id does
			// nothing.
			int svi = data.getIntExtra("svi", -1);
			if (svi == R.id.email_btn) {
				String name = locationName != null ? locationName : "";

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_EMAIL, recipients.split(","));
				if (name.isEmpty()) {
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_LocationC));
				} else {
					intent.putExtra(Intent.EXTRA_SUBJECT,
							getString(R.string.text_LocationC) + "  " + Uri.parse(name));
				}

				intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
				intent.setType("message/rfc822");
				// The chooser opens only when some app can handle the email intent.
				if (intent.resolveActivity(context.getPackageManager()) != null) {
					startActivity(Intent.createChooser(intent,
							getResources().getString(R.string.text_email)));
				}
			} else if (svi == R.id.sms_btn) {
				ShareUtils.sendSms(context, recipients, shareText.toString());
			}
		}
	}

	/**
	 * Updates every ColorTileOverlay on the map: dimmed forces color mode 5, otherwise the saved
	 * preference (default 1) is used at the current zoom.
	 */
	public void refreshTileColorMode(boolean dimmed) {
		MapOsmSetLocAct_rdr context = this.context;
		ThemeUtils.applyMapTheme(context);

		MapView mapView = (MapView) findViewById(R.id.map);
		List<Overlay> overlays = mapView.getOverlays();
		Iterator<Overlay> iter = overlays.iterator();
		while (iter.hasNext()) {
			Overlay o = iter.next();
			if (o instanceof ColorTileOverlay) {
				int colorMode = dimmed ? 5 : getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt(
						getString(R.string.appShPref_mapColorModeID), 1);
				((ColorTileOverlay) o).setColorMode(colorMode, mapView.getZoomLevel());
			}
		}
	}

	/**
	 * Returns true after opening the system screen for granting settings-write access when it is
	 * missing, and false when access is already granted.
	 */
	public static boolean ensureWriteSettings(MapOsmSetLocAct_rdr activity) {
		if (!Settings.System.canWrite(activity.getApplicationContext())) {

			Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
					Uri.parse("package:" + activity.getPackageName()));
			activity.startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * Automatic brightness shows "Auto" with a check icon; manual shows the 0 to 255 level as a
	 * percentage with integer division, e.g. 128 gives 12800 / 255 = 50%, and an unreadable level
	 * defaults to 1, giving 0%.
	 */
	public static void updateBrightnessLabel(MapOsmSetLocAct_rdr activity) {
		Context context = activity.context;

		ContentResolver resolver = context.getContentResolver();
		if (android.provider.Settings.System.getInt(resolver,
				Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) ==
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			((TextView) activity.findViewById(R.id.br_auto_lbl)).setText("Auto");
			((ImageView) activity.findViewById(R.id.br_auto_cb)).
					setImageResource(R.drawable.ic_ok);
		} else {
			int brightness = Settings.System.getInt(resolver,
					Settings.System.SCREEN_BRIGHTNESS,
					1);
			((TextView) activity.findViewById(R.id.br_auto_lbl)).
					setText((brightness * 100) / 255 + "%");
			((ImageView) activity.findViewById(R.id.br_auto_cb)).
					setImageResource(0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// GPS is switched on again only when handleResult returns 0.
		if (PermissionResultHelper.handleResult(this, requestCode, permissions, grantResults) == 0) {
			toggleGps(true);
		}
	}

}
