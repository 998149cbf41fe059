// Stand-in for androidx.core IconCompat: only the type and the object slot (the bitmap of TYPE_BITMAP = 1) that P2PBgService2 fills; NotificationBuilder reads the bitmap from mObj1.
package androidx.core.graphics.drawable;

public class IconCompat {
    public final int mType;
    public Object mObj1;

    public IconCompat(int type) {
        mType = type;
    }
}
