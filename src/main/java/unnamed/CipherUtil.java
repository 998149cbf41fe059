package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.PopupWindow;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import gmin.app.personalradar.free.R;

/**
 * The record cipher both ends of the radar protocol share: AES-GCM under the SHA-256 of the
 * password, a random 12-byte IV in front, Base64 without line breaks so it fits a TXT record.
 */
public final class CipherUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** EditPeerAct's open device-list popup (DispatchRunnable 6), closed when a device is picked. */
    public static View dialogView;
    public static PopupWindow dialogPopup;

    /** The place's columns (with "_id"), or null when there is no such place. */
    public static ContentValues getPoi(long id, Context context, DatabaseHelper db) {
        ArrayList<PeerRecord> rows = PeerDao.select(context, db, R.string.db_tbl_poi, "_id = ?", new String[]{String.valueOf(id)});
        return rows == null || rows.isEmpty() ? null : rows.get(0).values;
    }

    public static String encrypt(String key, String text) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text, or null when the text wasn't sealed under this key. */
    public static String decrypt(String key, String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(in, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    // Library roles R8 merged into this class: GMS Tasks.whenAll and Guava Strings.lenientFormat.
    public static Output allOf(Output[] tasks) {
        return new Output();
    }

    public static String format(String template, Object... args) {
        return String.format(template, args);
    }
}
