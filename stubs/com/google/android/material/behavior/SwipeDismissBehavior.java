// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: only its viewDragHelper.
package com.google.android.material.behavior;

import unnamed.SettlingDragHelper;

public class SwipeDismissBehavior {
    public SettlingDragHelper viewDragHelper;
}
