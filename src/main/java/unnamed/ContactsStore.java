package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

import gmin.app.personalradar.free.PhoneContactsListAct_v2;

/**
 * Reads the phone's contacts. An entry is the display name, ENTRY_SEPARATOR and the contact id;
 * a contact's value, under the readers' (blank) key, is its first number, or for the e-mail picker
 * (type 2) its first e-mail address, "" when missing.
 */
public final class ContactsStore {
    /** Splits an entry's name from its id in RadarLookupTask; four characters long. */
    public static final String ENTRY_SEPARATOR = " ~#~";

    /** null without the contacts permission, so the screen shows no list. */
    public static String[] loadContactEntries(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        ArrayList<String> entries = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        if (cursor == null) {
            return null;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            if (name != null && !name.trim().isEmpty()) {
                entries.add(name.trim() + ENTRY_SEPARATOR + cursor.getLong(0));
            }
        }
        cursor.close();
        return entries.toArray(new String[0]);
    }

    public static ContentValues getContactValues(Context context, int contactId) {
        ContentValues values = new ContentValues();
        if (context instanceof PhoneContactsListAct_v2 && ((PhoneContactsListAct_v2) context).contactType == 2) {
            values.put("", firstValue(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId));
        } else {
            values.put("", firstValue(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId));
        }
        return values;
    }

    private static String firstValue(Context context, Uri uri, String column, String idColumn, int contactId) {
        String value = "";
        if (contactId < 0) {
            return value;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column},
                idColumn + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            while (cursor != null && value.isEmpty() && cursor.moveToNext()) {
                String found = cursor.getString(0);
                value = found == null ? "" : found.trim();
            }
        } catch (SecurityException e) {}
        return value;
    }
}
