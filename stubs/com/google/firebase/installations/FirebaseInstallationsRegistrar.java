// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (R8 name a = its component factory lambda).
package com.google.firebase.installations;

import unnamed.BroadcastHelper;

public class FirebaseInstallationsRegistrar {
    public static Object a(BroadcastHelper container) {
        return null;
    }
}
