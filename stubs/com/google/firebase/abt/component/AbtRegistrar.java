// Stand-in for com.google.firebase.abt.component.AbtRegistrar (R8 name a = its component factory lambda).
package com.google.firebase.abt.component;

import unnamed.BroadcastHelper;

public class AbtRegistrar {
    public static Object a(BroadcastHelper container) {
        return null;
    }
}
