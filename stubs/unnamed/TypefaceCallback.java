// Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypeface(Typeface typeface);
}
