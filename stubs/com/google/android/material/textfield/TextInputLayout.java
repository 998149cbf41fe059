// Stand-in for com.google.android.material.textfield.TextInputLayout: only its endLayout and that layout's endIconView.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public EndCompoundLayout endLayout;

    public static class EndCompoundLayout {
        public View endIconView;
    }
}
