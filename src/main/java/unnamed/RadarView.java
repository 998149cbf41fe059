/*
 * Draws a radar-style display onto a canvas: a shaded disc with three rings and crossed axes, a
 * heading marker, the own-position marker, and then one marker for each found peer and each place
 * of interest loaded through PeerDao and PoiDao. The canvas is first turned by the stored heading,
 * adjusted for the display rotation, so every layer turns together, while each label is turned
 * back about its marker. Each target's screen offset comes from its separate north-south and
 * east-west distances to GpsState.lastLocation. These are scaled so that range meters reach half
 * the view width, and the bearing's quadrant sets their signs. All state sits in public fields
 * that onDraw reads again on every redraw.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.location.Location;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import gmin.app.personalradar.free.R;

import java.util.ArrayList;

/**
 * Radar view that draws the own position, peers and places of interest.
 */
public final class RadarView extends BaseView
    implements View.OnTouchListener {

    /**
     * Passed to PeerDao and PoiDao on each redraw to load the peers and places.
     */
    public DatabaseHelper model;
    /**
     * Supplies the screen-size configuration and the string resources used as column keys for peer
     * and place records.
     */
    public Context context;

    /**
     * Within each onDraw, its colour is changed for the inner ring and then restored, and its
     * stroke width is set to rStroke for the outer ring and then dropped to 1 px.
     */
    public Paint ringPaint;
    /**
     * Receives a new centred RadialGradient on every draw, so it follows the current width and
     * height fields.
     */
    public Paint backgroundPaint;
    /**
     * Its shader is replaced before each marker, because a RadialGradient is fixed to one centre
     * point.
     */
    public Paint markerPaint;
    /**
     * Used twice per draw: first for the heading marker at the top of the outer ring, then for the
     * own-position marker at the centre.
     */
    public Paint ownMarkerPaint;

    public boolean showLabels;

    public int height;
    public int width;
    /**
     * onDraw divides by this value, so a zero range makes every offset infinite or NaN.
     */
    public int range;

    /**
     * A value of 1 adds two fixed, labelled markers and keeps the own-position marker yellow even
     * when the location is exactly 0,0.
     */
    public int mode;
    public float rotation;
    public int displayRotation;

    /**
     * Built once in the constructor from width and height, so it does not follow later changes to
     * those fields.
     */
    public Path axesPath;


    /**
     * This constructor leaves the paints, axes path, context and model unset, but onDraw reads all
     * of them, so a view that gets drawn needs the longer constructor.
     */
    public RadarView(Context context, int mode) {
        super(context, mode);
    }

    /**
     * A radar of width x height px showing range meters from the centre to the edge, turned by
     * azimuth degrees and compensated for the display rotation (a Surface.ROTATION_* value).
     */
    public RadarView(Context context, DatabaseHelper model, int width, int height, float azimuth,
                     int displayRotation, int range, boolean showLabels, int mode) {
        this(context, mode);
        this.context = context;
        this.model = model;
        this.width = width;
        this.height = height;
        this.rotation = azimuth;
        this.displayRotation = displayRotation;
        this.range = range;
        this.showLabels = showLabels;
        this.mode = mode;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.argb(200, 255, 255, 255));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ownMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // north-south and east-west axes through the centre
        axesPath = new Path();
        axesPath.moveTo(width / 2f, 0);
        axesPath.lineTo(width / 2f, height);
        axesPath.moveTo(0, height / 2f);
        axesPath.lineTo(width, height / 2f);

        setOnTouchListener(this);
    }

    /**
     * Draws in a fixed order, and later layers cover earlier ones: background disc, rings, axes,
     * heading marker, own marker, the optional fixed markers, peers, then places.
     * GpsState.lastLocation must be non-null, since its coordinates are read directly.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        int rangeA = range;
        DatabaseHelper db = model;
        int modeA = mode;
        Paint bgPainter = backgroundPaint;

        boolean showLabelsA = showLabels;
        Paint ownMarkerPainter = ownMarkerPaint;
        Paint markerPainter = markerPaint;
        Paint ringPainter = ringPaint;
        int heightA = height;
        int widthA = width;

        super.onDraw(canvas);
        Configuration config =
            context.getResources().getConfiguration();
        // On extra-large screens the heading, own-position and text sizes are smaller: width/100,
        // /65 and /65 instead of /80, /50 and /40.
        boolean extraSizeScreen = ((config.screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_XLARGE);

        // The width is halved as an integer before the float conversion, so a width of 601 gives
        // 300.0, not 300.5.
        float centerX2 = widthA / 2;

        float centerY2 = heightA / 2;

        // Compensate for the display rotation
        int orientation = displayRotation;
        // The compensated angle is kept in a local copy, so each redraw starts from the heading;
        // labels later rotate by its negative so text stays upright.
        float rotation = this.rotation;
        // Each quarter turn of the display takes 90 degrees off the heading. For example, heading
        // 30 on ROTATION_90 turns the canvas by -60. Any other value leaves the heading unchanged.
        switch (orientation) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                rotation -= 90;
                break;
            case Surface.ROTATION_180:
                rotation -= 180;
                break;
            case Surface.ROTATION_270:
                rotation -= 270;
                break;
        }
        // Everything drawn after this turns about the centre, including the heading marker and all
        // target positions; this method never undoes the rotation.
        canvas.rotate(rotation, centerX2, centerY2);

        // rStroke, a pixel size, is both the outer ring's stroke width and the inset that keeps
        // that ring and the heading marker inside the view.
        int rStroke = getResources()
                .getDimensionPixelSize(
            R.dimen.dialog_btn_margin);
        // The gradient radius comes from centerY2, while the disc radius comes from centerX2, and
        // MIRROR tiling reflects the gradient past its radius. RadialGradient rejects a radius of
        // 0, so the height must be at least 2.
        bgPainter.setShader(
            new RadialGradient(
                centerX2, centerY2,
                centerY2,
                Color.argb(255, 12, 70, 10),
                Color.argb(255, 2, 23, 6), Shader.TileMode.MIRROR));

        canvas.drawCircle(
            centerX2, centerY2,
            (centerX2 - rStroke),
            bgPainter);
        // Example: width 600 and rStroke 16 give an inner ring of radius 84, a middle ring of 184
        // and an outer ring of 284.
        int innerRadius = widthA / 6 - rStroke;


        int ringColor = ringPainter.getColor();
        // The inner ring colour comes from integer subtraction on the packed ARGB value, so it
        // depends on ringPaint's current colour; the original colour is restored straight after.
        ringPainter.setColor(ringColor - 15658735);
        canvas.drawCircle(
            centerX2,
            centerY2, innerRadius, ringPainter);

        ringPainter.setColor(ringColor);
        // The inner and middle rings use the paint's current stroke width: the default hairline on
        // the first draw, and 1 px on later draws because of the reset below.
        canvas.drawCircle(
            centerX2,
            centerY2,
            widthA / 3 - rStroke, ringPainter);

        // The outer ring shares the background disc's radius and is stroked rStroke wide, so it
        // frames the disc's edge.
        float strokeWidth = (float) rStroke;
        ringPainter.setStrokeWidth(strokeWidth);
        canvas.drawCircle(
            centerX2,
            centerY2,
            (centerX2 - rStroke), ringPainter);
        // Stroke goes back to 1 px so the axes are drawn thin.
        ringPainter.setStrokeWidth(1);

        canvas.drawPath(axesPath, ringPainter);

        // Example: width 800 gives a heading-marker radius of 10 px, or 8 px on extra-large
        // screens. Widths under 80 (under 100 on extra-large screens) give 0, which RadialGradient
        // rejects.
        int normalHeadingRadius = widthA / 80;
        int headingRadius = !extraSizeScreen ? normalHeadingRadius : widthA / 100;
        float radius = (float) (headingRadius);
        ownMarkerPainter.setShader(
            new RadialGradient(
                centerX2, (float) rStroke,
                radius,
                Color.argb(255, 20, 200, 240),
                Color.argb(255, 10, 180, 200),
                Shader.TileMode.MIRROR));

        // Before rotation the heading marker sits at the top of the outer ring, so it circles the
        // centre as the canvas turns.
        canvas.drawCircle(
            centerX2, (float) rStroke,
            radius,
            ownMarkerPainter);
        int rStrokeA = widthA / 50;
        int rStroke2 = !extraSizeScreen ? rStrokeA : widthA / 65;
        // This same Location is the origin for every distance and bearing below.
        Location gpsLoc = GpsState.lastLocation;
        double aLongitude = 0.0D;
        double aLatitude = 0.0D;
        // The own marker is grey only when the last location is exactly 0,0 and mode is not 1; in
        // every other case it is yellow.
        if (gpsLoc.getLatitude() == aLatitude && gpsLoc.getLongitude() == aLongitude && modeA != 1) {
            ownMarkerPainter.setShader(
                new RadialGradient(
                    centerX2, centerY2,
                    (float) rStroke2,
                    Color.argb(255, 220, 220, 220),
                    Color.argb(255, 170, 170, 170),
                    Shader.TileMode.MIRROR));

        } else ownMarkerPainter.setShader(
            new RadialGradient(
                centerX2, centerY2,
                (float) rStroke2,
                Color.argb(255, 220, 220, 17),
                Color.argb(255, 180, 180, 12), Shader.TileMode.MIRROR));

        canvas.drawCircle(
            centerX2, centerY2,
            (float) rStroke2,
            ownMarkerPainter);
        int labelUnit = widthA / 40;

        // textUnit sets the label offset, the marker radius and, multiplied by 1.8, the text size.
        // Width 800 gives 20 px markers and 36 px text, or 12 px and 21.6 px on extra-large
        // screens.
        int textUnit = !extraSizeScreen ? labelUnit : widthA / 65;
        // A new Paint is created on each draw and shared by all labels.
        Paint textPainter = new Paint();
        textPainter.setColor(Color.WHITE);
        textPainter.setStyle(Paint.Style.FILL);
        float textSize = textUnit;
        textPainter.setTextSize(1.8F * textSize);
        int fixedMarkerX = 0;
        int fixedMarkerY = 0;
        // Mode 1 adds two markers at fixed fractions of the view, green at one third of the width
        // and height and red further right. They are drawn first, so peers and places cover them.
        if (modeA == 1) {
            int thirdWidth = widthA / 3;
            fixedMarkerY = heightA / 3;
            markerPainter.setShader(
                new RadialGradient(
                    (float) thirdWidth, (float) fixedMarkerY,
                    textSize,
                    Color.argb(255, 10, 255, 10),
                    Color.argb(255, 5, 170, 5),
                    Shader.TileMode.MIRROR));

            canvas.drawCircle(
                (float) thirdWidth,
                (float) fixedMarkerY,
                textSize,
                markerPainter);
            if (showLabelsA) {
                canvas.save();
                // save and restore confine the counter-rotation to this label. The text starts one
                // textUnit left of the marker centre, with its baseline three units below it.
                canvas.rotate(-rotation, (float) thirdWidth, (float) fixedMarkerY);
                StringBuilder builder = new StringBuilder();
                builder.append("H.S");
                String label = builder.toString();
                float yShift = (float) (fixedMarkerY + 3 * textUnit);
                canvas.drawText(label, (float) (thirdWidth - textUnit), yShift, textPainter);
                canvas.restore();
            }
            // Example: width 800 and height 600 put this red marker at (640, 300).
            fixedMarkerX = (int) (0.8F * (float) widthA);
            fixedMarkerY = (int) (0.5D * (double) heightA);
            float markerX = (float) fixedMarkerX;
            float markerY = (float) fixedMarkerY;
            markerPainter.setShader(
                new RadialGradient(
                    markerX, markerY,
                    textSize,
                    Color.argb(255, 255, 10, 10),
                    Color.argb(255, 170, 7, 7),
                    Shader.TileMode.MIRROR));

            canvas.drawCircle(markerX, markerY, textSize, markerPainter);

            if (showLabelsA) {
                canvas.save();
                StringBuilder builder = new StringBuilder();
                builder.append("D.V");
                String label = builder.toString();
                float yShift = (float) (fixedMarkerY + 3 * textUnit);
                canvas.rotate(-rotation, markerX, markerY);
                canvas.drawText(label, (float) (fixedMarkerX - textUnit), yShift, textPainter);
                canvas.restore();
            }
        }
        // One Location is reused for every peer and place. Its coordinates are overwritten in a
        // set order before each distance and bearing call.
        Location currentPoint = new Location("gps");
        // Peers are loaded again on each draw; an empty list draws no peers.
        ArrayList<PeerRecord> peerList = PeerDao.getPeers(this.context, db);
        int peerListSize = peerList.size();

        for (int index1 = 0; index1 < peerListSize; ++index1) {

            ContentValues peerContentValues = peerList.get(index1).values;

            String keyName = "";

            keyName = context.getString(R.string.tc_peer_found_flag);

            // The found-flag column must be present in every peer record, because its value is
            // unboxed here.
            int foundFlag = peerContentValues.getAsInteger(keyName).intValue();

            // peers that are not found are skipped
            if (foundFlag != 0) {

                float gpsLatK1 = 0f;
                float gpsLonK1 = 0f;
                long gpsTsK1 = 0;
                String peerName = "";


                String keyNameGpsLonK1 = context.getString(
                    R.string.tc_peer_gpsLon);

                gpsLonK1 = peerContentValues.getAsFloat(keyNameGpsLonK1);


                String keyNameGpsLatK1 = context.getString(
                    R.string.tc_peer_gpsLat);

                gpsLatK1 = peerContentValues.getAsFloat(keyNameGpsLatK1);


                String keyNameGpsTsK1 = context.getString(
                    R.string.tc_peer_gpsUpdtTs);
                gpsTsK1 = peerContentValues.getAsLong(keyNameGpsTsK1).longValue();


                String peerNameK1 = "";
                String keyNamePeerName = context.getString(R.string.tc_peer_name);

                peerNameK1 = peerContentValues.getAsString(keyNamePeerName);

                peerName = peerNameK1.trim();
                currentPoint.setAltitude(0);


                currentPoint.setLongitude(
                    (double) gpsLonK1);

                currentPoint.setLatitude(
                    (double) gpsLatK1);

                // After these calls the point holds the peer's latitude and the own longitude, so
                // t0 is the north-south distance in meters.
                currentPoint.setLongitude(
                    gpsLoc.getLongitude());

                float t0 = gpsLoc.distanceTo(currentPoint);

                currentPoint.setLongitude(
                    (double) gpsLonK1);

                currentPoint.setLatitude(
                    (double) (gpsLatK1));

                // Now the point holds the peer's longitude and the own latitude, so h1 is the
                // east-west distance.
                currentPoint.setLatitude(
                    gpsLoc.getLatitude());

                float h1 = gpsLoc.distanceTo(currentPoint);
                // Both distances are unsigned, and meters divided by range, times half the width,
                // gives pixels. Example: range 1000, width 800 and a peer 250 m east and 500 m
                // north give dx2x1 100 and dy2y1 200.
                float dx2x1 = h1 / rangeA * ((float) widthA / 2.0F);
                float dy2y1 = t0 / rangeA * ((float) widthA / 2.0F);

                // The point gets back the peer's own coordinates, so bearingTo measures toward the
                // peer itself, in degrees east of true north between -180 and 180.
                currentPoint.setLongitude(
                    (double) gpsLonK1);

                currentPoint.setLatitude(
                    (double) gpsLatK1);

                float bearing = gpsLoc.bearingTo(
                    currentPoint);
                int currentPoint_x = 0;
                int currentPoint_y = 0;
                // Screen y grows downward, so northern points subtract dy2y1. A bearing of exactly
                // 0, due north or at the own spot, falls to the center branch.
                if (bearing > 0 && bearing <= 90) {

                    // Continuing the example, a bearing of about 27 degrees lands here: x is the
                    // centre plus 100, and y is the centre minus 200.
                    currentPoint_x = (int) (centerX2 + dx2x1);
                    currentPoint_y = (int) (centerY2 - dy2y1);

                } else if (bearing > 90 && bearing <= 180) {

                    currentPoint_x = (int) (centerX2 + dx2x1);
                    currentPoint_y = (int) (centerY2 + dy2y1);

                } else if (bearing < 0 && bearing >= -90) {

                    currentPoint_x = (int) (centerX2 - dx2x1);
                    currentPoint_y = (int) (centerY2 - dy2y1);

                } else if (bearing < -90 && bearing >= -180) {

                    currentPoint_x = (int) (centerX2 - dx2x1);
                    currentPoint_y = (int) (centerY2 + dy2y1);
                } else {
                    // Bearing outside the handled ranges: draw at the center
                    currentPoint_x = widthA / 2;
                    currentPoint_y = heightA / 2;
                }

                String keyNameGetFoundFlag = context.getString(
                    R.string.tc_peer_found_flag);

                int foundFlagValue = peerContentValues.getAsInteger(
                    keyNameGetFoundFlag);

                // The flag is read again. Zero was skipped above, so a positive flag draws green
                // and only a negative flag reaches the red branch.
                if (foundFlagValue > 0) {

                    markerPainter.setShader(
                        new RadialGradient(
                            (float) currentPoint_x,
                            (float) currentPoint_y,
                            textSize,
                            Color.argb(255, 10, 255, 10),
                            Color.argb(255, 5, 170, 5),
                            Shader.TileMode.MIRROR));

                } else {

                    markerPainter.setShader(
                        new RadialGradient(
                            (float) currentPoint_x,
                            (float) currentPoint_y,
                            textSize,
                            Color.argb(255, 255, 10, 10),
                            Color.argb(255, 170, 7, 7),
                            Shader.TileMode.MIRROR));
                }


                // The offsets are not clamped, so a peer beyond range meters is drawn outside the
                // outer ring or off the view.
                canvas.drawCircle(
                    (float) currentPoint_x,
                    (float) currentPoint_y,
                    textSize,
                    markerPainter);
                int peerNameLength = peerName.length();

                // long names are shortened to initials or their first four characters
                if (peerNameLength >= 5) {

                    // The name is split on runs of spaces; it was trimmed, so there is no empty
                    // first part. "Red Fox" becomes "R.F", a single word such as "Harbour" becomes
                    // "Harb", and names shorter than five characters stay whole.
                    String[] names = peerName.trim().split(" +");
                    if (names.length > 1) {
                        StringBuilder sbA = new StringBuilder();

                        String name0_1st = names[0];
                        String name0_1st_0_1 = name0_1st.substring(0, 1);

                        sbA.append(name0_1st_0_1);
                        sbA.append(".");
                        String name1_2nd = names[1];
                        String name1_2nd_0_1 = name1_2nd.substring(0, 1);

                        sbA.append(name1_2nd_0_1);
                        peerName = sbA.toString();
                    } else peerName = peerName.substring(0, 4);
                }


                if (showLabelsA) {
                    // names of contacts
                    canvas.save();
                    canvas.rotate(
                        -rotation,
                        (float) currentPoint_x,
                        (float) currentPoint_y);
                    // Peer labels show the possibly shortened name, placed like the fixed-marker
                    // labels.
                    String label = peerName;
                    float posX = (float) (currentPoint_x - textUnit);
                    float posY = (float) (currentPoint_y + textUnit * 3);
                    canvas.drawText(label, posX, posY, textPainter);
                    canvas.restore();
                }
            }
        }
        // Places load the same way but skip the found-flag check, are always drawn magenta and
        // keep their full trimmed name.
        ArrayList<PeerRecord> poiList = PoiDao.getPois(this.context, db);
        int poiListSize = poiList.size();

        for (int index2 = 0; index2 < poiListSize; ++index2) {
            PeerRecord record = poiList.get(index2);
            ContentValues poiContentValues = record.values;

            String keyNamePoiLon = "";
            // place of interest
            keyNamePoiLon = context.getString(R.string.tc_poi_gpsLon);


            float gpsLonK = poiContentValues.getAsFloat(
                keyNamePoiLon);


            String keyNamePoiLat = "";
            // place of interest
            keyNamePoiLat = context.getString(R.string.tc_poi_gpsLat);


            float gpsLatK = poiContentValues.getAsFloat(
                keyNamePoiLat);

            String poiName = "";
            // place of interest
            String keyNameName = context.getString(R.string.tc_poi_name);

            poiName = poiContentValues.getAsString(
                keyNameName);
            poiName = poiName.trim();
            currentPoint.setLongitude(
                (double) gpsLonK);

            currentPoint.setLatitude(
                (double) gpsLatK);

            currentPoint.setLongitude(
                gpsLoc.getLongitude());
            currentPoint.setAltitude(0);

            // As in the peer loop, the point now holds the place's latitude and the own longitude,
            // so t0 is the north-south distance and h1 below is the east-west distance.
            float t0 = gpsLoc.distanceTo(currentPoint);

            currentPoint.setLongitude(
                (double) gpsLonK);

            currentPoint.setLatitude(
                (double) gpsLatK);

            currentPoint.setLatitude(
                gpsLoc.getLatitude());
            currentPoint.setAltitude(0);

            float h1 = gpsLoc.distanceTo(currentPoint);
            // Scaled by centerX2: with width 800 and range 1000, 250 m maps to 100 px.
            float dx2x1 = h1 / (float) rangeA * centerX2;

            float dy2y1 = t0 / (float) rangeA * centerX2;
            currentPoint.setLongitude(
                (double) gpsLonK);

            currentPoint.setLatitude(
                (double) gpsLatK);

            int currentPoint_x = 0;
            int currentPoint_y = 0;

            float bearing = gpsLoc.bearingTo(
                currentPoint);

            // The quadrant mapping matches the peer loop; a bearing of exactly 0 falls to the
            // centre branch.
            if (bearing > 0 && bearing <= 90) {
                currentPoint_x = (int) (centerX2 + dx2x1);
                currentPoint_y = (int) (centerY2 - dy2y1);

            } else if (bearing > 90 && bearing <= 180) {
                currentPoint_x = (int) (centerX2 + dx2x1);
                currentPoint_y = (int) (centerY2 + dy2y1);

            } else if (bearing < 0 && bearing >= -90) {

                currentPoint_x = (int) (centerX2 - dx2x1);
                currentPoint_y = (int) (centerY2 - dy2y1);

            } else if (bearing < -90 && bearing >= -180) {
                currentPoint_x = (int) (centerX2 - dx2x1);
                currentPoint_y = (int) (centerY2 + dy2y1);

            } else {
                currentPoint_x = widthA / 2;
                currentPoint_y = heightA / 2;
            }

            markerPainter.setShader(
                new RadialGradient(
                    (float) currentPoint_x,
                    (float) currentPoint_y,
                    textSize,
                    Color.argb(255, 255, 10, 255),
                    Color.argb(255, 170, 5, 160),
                    Shader.TileMode.MIRROR));

            canvas.drawCircle(
                (float) currentPoint_x,
                (float) currentPoint_y,
                textSize,
                markerPainter);

            if (showLabelsA) {
                canvas.save();
                // names of places
                canvas.rotate(-rotation, (float) currentPoint_x, (float) currentPoint_y);
                String label = poiName;
                float posX = (float) (currentPoint_x - textUnit);
                float posY = (float) (currentPoint_y + textUnit * 3);
                canvas.drawText(label,
                    posX, posY,
                    textPainter);
                canvas.restore();
            }
        }
    }

    /**
     * Returning false leaves every touch event unconsumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
