/*
 * Exposes the local notifications table to other components as a read-only content provider. Query
 * returns every row's id, message and read flag, while insert, update, delete and getType do
 * nothing and report no change. The database helper is built once in onCreate and reused by each
 * query.
 */
package com.galbenia.samanak.prvd;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.galbenia.samanak.data.DatabaseHelper;

public class DatabaseProvider extends ContentProvider {

    /**
     * Query ignores this Uri's path; the passed Uri is used only to register change notifications
     * on the returned cursor.
     */
    public static final Uri CONTENT_URI = Uri.parse("login://com.galbenia.samanak.prvd.provider.DatabaseProvider/" + "notifications");
    
    DatabaseHelper databaseHelper;

    @Override
    public int delete(Uri arg0, String arg1, String[] arg2) {
        return 0;
    }

    @Override
    public String getType(Uri arg0) {
        return null;
    }

    @Override
    public Uri insert(Uri arg0, ContentValues arg1) {
        return null;
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(this.getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] arg1, String arg2, String[] arg3, String arg4) {
        Cursor cursor = null;
        try {
            // Projection, selection, arguments and sort order from the caller are not used, so
            // every row comes back in the database's own order.
            cursor = databaseHelper.getReadableDatabase().query("notifications",
                    new String[]{"id", "notificationMessage", "readed"}, null, null, null, null, null);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        } catch (Exception ex) {
            System.out.print("gggggggggggggg");
            ex.printStackTrace();
        }
        return cursor;
    }

    @Override
    public int update(Uri arg0, ContentValues arg1, String arg2, String[] arg3) {
        return 0;
    }
}
