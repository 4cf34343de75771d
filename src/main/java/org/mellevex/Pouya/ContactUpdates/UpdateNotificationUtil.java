/*
 * Posts and cancels a single contact-changes notification under a fixed id, so each new post
 * replaces the previous one instead of stacking. Its text and badge number are read from
 * ContactIdCache's pending fields at the moment of the call, so callers must set those fields
 * before posting.
 */
package org.mellevex.Pouya.ContactUpdates;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.delroid.phongram.R;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.LocaleController;

public class UpdateNotificationUtil {

    private static final int NOTIFICATION_ID = 57;
    private static final String CHANNEL_ID = "contact_updates";

    /**
     * Posts the contacts-changes notification with ContactIdCache's pending text and count.
     */
    public static void showUpdateNotification () {
        Context context = ApplicationLoader.applicationContext;
        String title = LocaleController.getString("ContactsChanges", R.string.ContactsChanges);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a channel before posting; creating one that already
            // exists is allowed and only updates its name, so doing it on every post is harmless.
            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.menu_user_changes)
                .setContentTitle(title)
                .setContentText(ContactIdCache.pendingText)
                .setNumber(ContactIdCache.pendingCount)
                .setAutoCancel(true);
        getManager().notify(NOTIFICATION_ID, builder.build());
    }

    public static void dismissNotification() {
        // Uses the same fixed id as showUpdateNotification, so it removes whatever that method
        // last posted.
        getManager().cancel(NOTIFICATION_ID);
    }

    private static NotificationManager getManager() {
        return (NotificationManager) ApplicationLoader.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
