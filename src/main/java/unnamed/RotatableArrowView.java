package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * An image turned by a fixed angle (degrees clockwise): the bitmap set on it is rotated, so
 * getDrawable() hands on the turned arrow, e.g. as a map marker.
 */
public final class RotatableArrowView extends ImageView {
    public final float angle;

    public RotatableArrowView(Context context, float angle) {
        super(context);
        this.angle = angle;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        super.setImageBitmap(Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true));
    }
}
