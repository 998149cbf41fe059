// Stand-in for com.google.android.material.textfield.TextInputLayout: u = endLayout, u.y = its end icon view.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public EndCompoundLayout u;

    public static class EndCompoundLayout {
        public View y;
    }
}
