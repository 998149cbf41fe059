package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import java.util.Arrays;

import gmin.app.personalradar.free.map.LocTrackerAct;

/**
 * The tracker's compass. It averages the last eleven headings (999 marks an empty slot), corrects
 * them to true north once a fix is known, and keeps the radar rotation (minus the heading, so
 * north on the radar points north) in azimuth and bearing; the radar is redrawn at most every
 * 500 ms.
 */
public final class LocationState implements SensorEventListener {
    public static final float[] headings = new float[11];
    public static float azimuth = Float.NaN;
    public static float bearing = Float.NaN;
    public static SensorManager sensorManager;

    /** The latest fix (for the declination) and the one before it. */
    public Location location;
    public Location lastLocation;
    /** Time of the last redraw. */
    public long timestamp;
    public LocTrackerAct activity;

    private float[] gravity;
    private float[] geomagnetic;

    public void listen(Activity activity) {
        sensorManager = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] r = new float[9];
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(r, orientation);
        float heading = (float) Math.toDegrees(orientation[0]);
        if (location != null) {
            heading += new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                    (float) location.getAltitude(), System.currentTimeMillis()).getDeclination();
        }
        System.arraycopy(headings, 0, headings, 1, headings.length - 1);
        headings[0] = heading;
        // angles are averaged as unit vectors, so 359 and 1 give 0, not 180
        double sin = 0, cos = 0;
        for (float h : headings) {
            if (h != 999f) {
                sin += Math.sin(Math.toRadians(h));
                cos += Math.cos(Math.toRadians(h));
            }
        }
        azimuth = -(float) Math.toDegrees(Math.atan2(sin, cos));
        bearing = azimuth;
        long now = System.currentTimeMillis();
        if (activity != null && activity.splashSch == 0 && now - timestamp >= 500) {
            timestamp = now;
            activity.redrawRadar(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // an unreliable compass (e.g. near metal) starts the average afresh
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            Arrays.fill(headings, 999f);
        }
    }
}
