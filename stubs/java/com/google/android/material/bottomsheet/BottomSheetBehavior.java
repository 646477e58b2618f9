// Stand-in for Material BottomSheetBehavior (compile-only).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L_3;

    public void D(int state) {
        L_3 = state;
    }
}
