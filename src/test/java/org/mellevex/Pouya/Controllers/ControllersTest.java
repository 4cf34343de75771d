package org.mellevex.Pouya.Controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {
    private static final Object[][] CONTROLLERS = {{FavoriteController.class, "favors"},
            {HiddenChannelController.class, "hidenchannel"}, {HiddenController.class, "hidden"}, {NoQuitController.class, "noquit"},
            {NoReportController.class, "noreport"}, {QuitToHideController.class, "quittohide"}, {SpecialController.class, "special"}};

    private static Object call(Class<?> controller, String name, Object value) throws Exception {
        Class<?> type = value instanceof TLRPC.TL_dialog ? TLRPC.TL_dialog.class : value.getClass();
        Method method = controller.getMethod(name, type);
        return method.invoke(null, value);
    }

    @Test
    public void eachListKeepsDialogsIdsAndUsernamesInItsOwnPreferencesFile() throws Exception {
        Fixtures.launch();
        Fixtures.chat(300, "Club", "club");
        TLRPC.TL_dialog dialog = Fixtures.dialog(-300);
        for (Object[] row : CONTROLLERS) {
            Class<?> controller = (Class<?>) row[0];
            String name = controller.getSimpleName();
            // The controllers open their file once per process: they open this test's file.
            controller.getDeclaredField("pref").set(null, null);
            SharedPreferences file = ApplicationLoader.applicationContext.getSharedPreferences((String) row[1], 0);
            assertFalse(name, (Boolean) call(controller, "Is", "nobody"));

            call(controller, "add", dialog);
            call(controller, "add", 400L);
            call(controller, "add", "fan");
            assertTrue(name, file.getString("ids", "").contains("-300%400%"));
            assertTrue(name, file.getString("usernames", "").contains("club%fan%"));
            for (Object listed : new Object[] {dialog, -300L, 400L, "club", "fan"}) {
                assertTrue(name + " " + listed, (Boolean) call(controller, "Is", listed));
            }
            assertEquals(name, controller == FavoriteController.class,
                    MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog));

            call(controller, "Remove", -300L);
            assertFalse(name, (Boolean) call(controller, "Is", -300L));
            assertTrue(name + " keeps the chat by its username", (Boolean) call(controller, "Is", dialog));
            call(controller, "Remove", dialog);
            call(controller, "Remove", 400L);
            call(controller, "Remove", "fan");
            for (Object removed : new Object[] {dialog, 400L, "club", "fan"}) {
                assertFalse(name + " " + removed, (Boolean) call(controller, "Is", removed));
            }
            assertFalse(name, file.getString("ids", "").contains("400%"));
            assertFalse(name, file.getString("usernames", "").contains("club%"));
            assertFalse(name, MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog));
        }
    }
}
