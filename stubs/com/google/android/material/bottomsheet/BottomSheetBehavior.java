// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: N = state, O = viewDragHelper, C(int) = setStateInternal.
package com.google.android.material.bottomsheet;

import unnamed.DragHelper;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public int N;
    public DragHelper O;

    public void C(int state) {
        N = state;
    }
}
