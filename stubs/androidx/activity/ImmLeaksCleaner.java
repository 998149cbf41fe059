// Stand-in for androidx.activity.ImmLeaksCleaner: s = sReflectedFieldsInitialized.
package androidx.activity;

public final class ImmLeaksCleaner {
    public static int s;
}
