// Stand-in for the device's contacts provider, which Robolectric does not have: a test registers
// it for the authorities "contacts" and "com.android.contacts". It keeps people with their phone
// numbers in memory, takes inserts into content://contacts/people and .../people/ID/phones, and
// answers ContactsContract.PhoneLookup queries by exact number.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ContactsProvider extends ContentProvider {

    /** Rows of {person id, name, number}. */
    private final List<Object[]> phones = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> path = uri.getPathSegments();
        if ("contacts".equals(uri.getAuthority()) && path.size() == 1 && "people".equals(path.get(0))) {
            names.add(values.getAsString("name"));
            long id = names.size();
            if (values.getAsString("number") != null)
                phones.add(new Object[]{id, names.get((int) id - 1), values.getAsString("number")});
            return ContentUris.withAppendedId(uri, id);
        }
        if ("contacts".equals(uri.getAuthority()) && path.size() == 3 && "phones".equals(path.get(2))) {
            long id = Long.parseLong(path.get(1));
            phones.add(new Object[]{id, names.get((int) id - 1), values.getAsString("number")});
            return ContentUris.withAppendedId(uri, phones.size());
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored, and the last path segment is compared
        // as an exact string, whereas the platform's PhoneLookup also matches the same number
        // written in another format.
        String number = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER});
        List<Object> seen = new ArrayList<>();
        for (Object[] phone : phones)
            if (phone[2].equals(number) && !seen.contains(phone[0])) {
                seen.add(phone[0]);
                cursor.addRow(phone);
            }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Delete here, like update, removes nothing and reports zero rows, whereas the platform
     * provider deletes or changes the rows that match.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
