package org.mellevex.Pouya.ContactUpdates;

public class UpdateNotificationUtil {

    public static void showUpdateNotification () {
    }

    public static void dismissNotification() {
    }
}
