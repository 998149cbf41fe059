// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: only the members the code uses (state, viewDragHelper, setStateInternal(int)).
package com.google.android.material.bottomsheet;

import unnamed.DragHelper;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public int state;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
