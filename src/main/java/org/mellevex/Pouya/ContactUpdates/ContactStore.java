/*
 * Wraps an SQLite file with two tables. The contacts table pairs an owner id with a peer id. The
 * updates table holds each recorded change with its type, old and new value, user id, a new flag
 * and a date string. Both readers open the database on demand through the helper, read every row
 * into model objects and close the cursor in finally, so a failure while reading still releases
 * it.
 */
package org.mellevex.Pouya.ContactUpdates;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.mellevex.messenger.ApplicationLoader;

/**
 * The app's store of watched contacts and of their recorded changes.
 */
public class ContactStore extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "contact_updates.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_CONTACTS = "contacts";
    public static final String TABLE_UPDATES = "updates";

    public ContactStore() {
        super(ApplicationLoader.applicationContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so changes to these
        // statements reach existing installs only through a raised DATABASE_VERSION.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (owner_id INTEGER, peer_id INTEGER)");
        // The autoincrement id grows with each insert, and getUpdates sorts on it to put the
        // newest change first.
        db.execSQL("CREATE TABLE " + TABLE_UPDATES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, old_value TEXT,"
                + " new_value TEXT, user_id INTEGER, is_new INTEGER, change_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<PeerRef> getPeerRefs() {
        List<PeerRef> refs = new ArrayList<>();
        // There is no ORDER BY, so the pairs come back in whatever order SQLite returns them.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT owner_id, peer_id FROM " + TABLE_CONTACTS, null);
        try {
            while (cursor.moveToNext()) {
                refs.add(new PeerRef(cursor.getLong(0), cursor.getLong(1)));
            }
        } finally {
            cursor.close();
        }
        return refs;
    }

    /**
     * The recorded changes, newest first.
     */
    public List<UpdateModel> getUpdates() {
        List<UpdateModel> updates = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, type, old_value, new_value, user_id, is_new, change_date FROM "
                + TABLE_UPDATES + " ORDER BY id DESC", null);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the SELECT. is_new is stored as an
                // integer, and any nonzero value means true.
                updates.add(new UpdateModel(cursor.getLong(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getInt(5) != 0, cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return updates;
    }
}
