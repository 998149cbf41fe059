// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: a = viewDragHelper.
package com.google.android.material.behavior;

import unnamed.SettlingDragHelper;

public class SwipeDismissBehavior {
    public SettlingDragHelper a;
}
