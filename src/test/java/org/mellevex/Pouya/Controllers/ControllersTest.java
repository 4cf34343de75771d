/*
 * Runs the same checks, through reflection, against seven list controllers, each paired with its
 * SharedPreferences file name. Each controller is expected to expose static add, Remove and Is
 * methods that take a TL_dialog, a Long id or a String username. Ids and usernames are kept as
 * '%'-terminated entries under the keys "ids" and "usernames". The helper fresh resets a
 * controller's static state and seeds its file before each step.
 */
package org.mellevex.Pouya.Controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {
    /**
     * The second column is the preferences file name that the controller has to read and write.
     */
    private static final Object[][] CONTROLLERS = {{FavoriteController.class, "favors"},
            {HiddenChannelController.class, "hidenchannel"}, {HiddenController.class, "hidden"}, {NoQuitController.class, "noquit"},
            {NoReportController.class, "noreport"}, {QuitToHideController.class, "quittohide"}, {SpecialController.class, "special"}};

    /**
     * A TL_dialog value is looked up as TL_dialog. Any other value is looked up by its runtime
     * class, so a boxed 400L needs a method that takes Long, not long. Passing null to invoke
     * means the methods must be static.
     */
    private static Object call(Class<?> controller, String name, Object value) throws Exception {
        Class<?> type = value instanceof TLRPC.TL_dialog ? TLRPC.TL_dialog.class : value.getClass();
        Method method = controller.getMethod(name, type);
        return method.invoke(null, value);
    }

    /** Stands for a new process: nothing loaded yet, and the file holds id 111 and username "old". */
    private static SharedPreferences fresh(Class<?> controller, String fileName) throws Exception {
        // loaded goes back to false and both lists are emptied, so the controller has to read the
        // file again.
        for (String field : new String[] {"loaded", "dialogids", "dialogusername"}) {
            Field f = controller.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, field.equals("loaded") ? (Object) false : new ArrayList<String>());
        }
        // This field is set without setAccessible, so it must be visible from this package.
        controller.getDeclaredField("pref").set(null, null);
        SharedPreferences file = ApplicationLoader.applicationContext.getSharedPreferences(fileName, 0);
        // commit writes at once, so the seeded id 111 and username "old" are in the file before
        // the controller runs.
        file.edit().putString("ids", "111%").putString("usernames", "old%").commit();
        return file;
    }

    @Test
    public void eachListKeepsDialogsIdsAndUsernamesInItsOwnPreferencesFile() throws Exception {
        Fixtures.launch();
        Fixtures.chat(300, "Club", "club");
        TLRPC.TL_dialog dialog = Fixtures.dialog(-300);
        for (Object[] row : CONTROLLERS) {
            Class<?> controller = (Class<?>) row[0];
            String name = controller.getSimpleName();
            // A change made before anything has loaded the lists keeps what the file holds.
            for (Object value : new Object[] {dialog, 400L, "fan"}) {
                for (String change : new String[] {"add", "Remove"}) {
                    SharedPreferences file = fresh(controller, (String) row[1]);
                    call(controller, change, value);
                    assertTrue(name + " " + change + " " + value, file.getString("ids", "").contains("111%"));
                    assertTrue(name + " " + change + " " + value, file.getString("usernames", "").contains("old%"));
                }
            }
            SharedPreferences file = fresh(controller, (String) row[1]);
            call(controller, "Remove", 111L);
            call(controller, "Remove", "old");
            // After both seeded entries are removed, each key holds an empty string. A missing key
            // would read null here and give "nullnull".
            assertEquals(name, "", file.getString("ids", null) + file.getString("usernames", null));

            assertFalse(name, (Boolean) call(controller, "Is", "nobody"));

            // The dialog id -300 names chat 300, so adding the dialog is expected to store both
            // "-300%" and that chat's username "club%".
            call(controller, "add", dialog);
            call(controller, "add", 400L);
            call(controller, "add", "fan");
            assertTrue(name, file.getString("ids", "").contains("-300%400%"));
            assertTrue(name, file.getString("usernames", "").contains("club%fan%"));
            // The dialog is matched, and so are its id and its username on their own.
            for (Object listed : new Object[] {dialog, -300L, 400L, "club", "fan"}) {
                assertTrue(name + " " + listed, (Boolean) call(controller, "Is", listed));
            }
            // Only FavoriteController is expected to also put the dialog into dialogsFavoriteOnly.
            assertEquals(name, controller == FavoriteController.class,
                    MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog));

            // Removing only the id leaves "club" stored, so Is(dialog) still matches through the
            // username.
            call(controller, "Remove", -300L);
            assertFalse(name, (Boolean) call(controller, "Is", -300L));
            assertTrue(name + " keeps the chat by its username", (Boolean) call(controller, "Is", dialog));
            call(controller, "Remove", dialog);
            call(controller, "Remove", 400L);
            call(controller, "Remove", "fan");
            for (Object removed : new Object[] {dialog, 400L, "club", "fan"}) {
                assertFalse(name + " " + removed, (Boolean) call(controller, "Is", removed));
            }
            // Once everything is removed, neither key may still hold the entries.
            assertFalse(name, file.getString("ids", "").contains("400%"));
            assertFalse(name, file.getString("usernames", "").contains("club%"));
            assertFalse(name, MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog));
        }
    }
}
