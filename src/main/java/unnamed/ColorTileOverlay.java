package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * The map tiles drawn through a colour filter. Modes: 1 day (tiles as they are), 2 day with
 * stronger contrast, 3 night (inverted), 4 night in grey (inverted, no colour), 5 dimmed (the
 * tiles at 40 % brightness, used while the map controls are hidden). The filters look the same
 * at every zoom level.
 */
public final class ColorTileOverlay extends TilesOverlay {
    public int colorMode = 1;

    public ColorTileOverlay(MapTileProviderBase tileProvider, Context context) {
        super(tileProvider, context);
    }

    public void setColorMode(int mode, int zoom) {
        colorMode = mode;
        ColorMatrix matrix = new ColorMatrix();
        switch (mode) {
            case 2:
                matrix.set(new float[]{
                        1.3f, 0, 0, 0, -38,
                        0, 1.3f, 0, 0, -38,
                        0, 0, 1.3f, 0, -38,
                        0, 0, 0, 1, 0});
                break;
            case 3:
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.setSaturation(0);
                matrix.postConcat(new ColorMatrix(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0}));
                break;
            case 5:
                matrix.setScale(0.4f, 0.4f, 0.4f, 1);
                break;
            default:
                setColorFilter(null);
                setLoadingBackgroundColor(Color.rgb(216, 208, 208));
                return;
        }
        setColorFilter(new ColorMatrixColorFilter(matrix));
        // the grid shown while tiles load follows the day or night look
        setLoadingBackgroundColor(mode == 2 ? Color.rgb(216, 208, 208) : Color.rgb(32, 32, 32));
    }
}
