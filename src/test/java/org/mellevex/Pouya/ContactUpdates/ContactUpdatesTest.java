/*
 * Checks the contact-updates feature under Robolectric. Rows are written straight into the
 * ContactStore database and are expected back through its query methods and through
 * ContactIdCache. The changes screen, opened through DrawerListHelper.Selected with id 57, is read
 * back as a flat list of visible texts. Each test gets a LaunchActivity from Fixtures.launch,
 * which also empties the shared MessagesController lists and maps.
 */
package org.mellevex.Pouya.ContactUpdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.Pouya.Helper.DrawerListHelper;
import org.mellevex.ui.LaunchActivity;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUpdatesTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts on its own freshly
     * launched activity.
     */
    private final LaunchActivity activity = Fixtures.launch();

    @Test
    public void watchedContactsComeBackThroughTheStoreAndTheCache() {
        SQLiteDatabase db = new ContactStore().getWritableDatabase();
        // Both rows share owner 1. The count of two and the cache order 500, 501 show that each
        // peer is kept, in insert order.
        db.execSQL("INSERT INTO contacts (owner_id, peer_id) VALUES (?, ?)", new Object[] {1L, 500L});
        db.execSQL("INSERT INTO contacts (owner_id, peer_id) VALUES (?, ?)", new Object[] {1L, 501L});
        assertEquals(2, new ContactStore().getPeerRefs().size());
        // The static list is cleared first, so the expected list has to come from the two rows
        // inserted here.
        ContactIdCache.contactIds = null;
        assertEquals(Arrays.asList(500L, 501L), ContactIdCache.getContactIds());
    }

    @Test
    public void changesScreenShowsTheRecordedChangesNewestFirst() {
        // User 5 is registered, so its rows show the first name. User 6 is not, and its row shows
        // the bare id "6".
        Fixtures.user(5, "Ali", "ali", null);
        SQLiteDatabase db = new ContactStore().getWritableDatabase();
        String insert = "INSERT INTO updates (type, old_value, new_value, user_id, is_new, change_date) VALUES (?, ?, ?, ?, ?, ?)";
        db.execSQL(insert, new Object[] {2, "Ali", "Alireza", 5, 1, "2026-12-01 10:00"});
        // Type 1 with new value "1" is shown as "came online", and the old value may be null.
        db.execSQL(insert, new Object[] {1, null, "1", 6, 1, "2026-12-02 11:00"});
        // This row has is_new 0 and is still listed, so the screen is expected to show read
        // changes too.
        db.execSQL(insert, new Object[] {4, "98912", "98935", 5, 0, "2026-12-03 12:00"});
        assertEquals(3, new ContactStore().getUpdates().size());

        DrawerListHelper.Selected(57, activity);
        // The rows are expected in falling change_date order, which is the reverse of the insert
        // order, after the screen title.
        assertEquals(Arrays.asList("Contacts changes",
                "Ali\nchanged phone number: 98912 → 98935\n2026-12-03 12:00",
                "6\ncame online\n2026-12-02 11:00",
                "Ali\nchanged name: Ali → Alireza\n2026-12-01 10:00"), Fixtures.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void notificationIsPostedAndOpeningTheEmptyChangesScreenCancelsIt() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The text and count are static fields that showUpdateNotification reads. The count 3
        // comes back as the notification's number.
        ContactIdCache.pendingText = "Ali changed name";
        ContactIdCache.pendingCount = 3;
        UpdateNotificationUtil.showUpdateNotification();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Contacts changes", shadowOf(notification).getContentTitle());
        assertEquals("Ali changed name", shadowOf(notification).getContentText());
        assertEquals(3, notification.number);

        // No update rows are inserted in this test, so the screen is expected to show its empty
        // text and to cancel the notification posted above.
        DrawerListHelper.Selected(57, activity);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(Arrays.asList("Contacts changes", "No contacts changes yet."), Fixtures.texts(activity.getWindow().getDecorView()));
    }
}
