/*
 * Opens each drawer screen through DrawerListHelper.Selected under Robolectric and checks what it
 * shows and stores. The screens covered are the answering-machine dialog, the cache cleaner, the
 * ID finder, the profile maker, the home settings row and the favorite channels list. Fixtures
 * supplies the activity, dialogs, chats and users, and finds views by their text. Results are read
 * back from the screen, toasts, dialogs, the preferences file and the app's folders.
 */
package org.mellevex.Pouya.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Controllers.FavoriteController;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.Pouya.Helper.DrawerListHelper;
import org.mellevex.Pouya.Setting.Setting;
import org.mellevex.ui.ChatActivity;
import org.mellevex.ui.LaunchActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private final LaunchActivity activity = Fixtures.launch();

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the preferences file directly instead of through Setting, so the test sees what was
     * actually written to storage.
     */
    private boolean answeringMachineKept() {
        return activity.getSharedPreferences("setting", 0).getBoolean("answeringmachine", false);
    }

    @Test
    public void answeringMachineEntryTogglesTheSettingAndSaysSo() {
        assertFalse(Setting.getAnsweringMachine());
        // The first pass turns the flag on and the second turns it off, each confirmed by its own
        // message and by the stored value.
        for (String said : new String[] {"The answering machine is on.", "The answering machine is off."}) {
            DrawerListHelper.Selected(61, activity);
            AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Turn the answering machine on or off?", shadowOf(question).getMessage().toString());
            question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the click before the follow-up dialog
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(said, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(said.endsWith("on."), answeringMachineKept());
        }
        // The negative button has to leave the flag unchanged, so it is still off after the two
        // passes.
        DrawerListHelper.Selected(61, activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Setting.getAnsweringMachine());
    }

    @Test
    public void cacheCleanerShowsTheSizeAndDeletesEverythingBelowTheCache() throws Exception {
        File folder = new File(activity.getCacheDir(), "images");
        folder.mkdirs();
        // 3000 bytes in a subfolder plus 1000 at the top give the 4000 expected in the label.
        write(new File(folder, "a.jpg"), 3000);
        write(new File(activity.getCacheDir(), "b.tmp"), 1000);

        DrawerListHelper.Selected(59, activity);
        assertTrue(Fixtures.texts(screen()).contains("Cache cleaner"));
        assertTrue(Fixtures.texts(screen()).contains("Cache size: " + Formatter.formatFileSize(activity, 4000)));

        Fixtures.find(screen(), "Clear cache").performClick();
        // The cache folder itself has to survive, emptied, and the label has to drop to zero.
        assertEquals(0, activity.getCacheDir().list().length);
        assertTrue(activity.getCacheDir().exists());
        assertTrue(Fixtures.texts(screen()).contains("Cache size: " + Formatter.formatFileSize(activity, 0)));
    }

    @Test
    public void idFinderOpensTheChatOfTheTypedUsernameAndAsksForOneWhenEmpty() {
        Fixtures.chat(70, "News", "newschannel");
        DrawerListHelper.Selected(58, activity);
        assertTrue(Fixtures.texts(screen()).contains("ID finder"));
        // The username field is found by its empty text.
        EditText field = Fixtures.find(screen(), "");

        Fixtures.find(screen(), "Search").performClick();
        assertEquals("Enter a username.", ShadowToast.getTextOfLatestToast());
        // An empty search has to leave the finder on top.
        assertTrue(Fixtures.top() instanceof FindUsersActivity);

        field.setText("newschannel");
        Fixtures.find(screen(), "Search").performClick();
        // The chat is found by the username given in the fixture, and its id arrives as chat_id.
        assertEquals(70, Fixtures.top().getArguments().getInt("chat_id"));
    }

    @Test
    public void profileMakerSavesThePictureOfTheTextAndAsksForTextWhenEmpty() throws Exception {
        DrawerListHelper.Selected(55, activity);
        assertTrue(Fixtures.texts(screen()).contains("Profile maker"));
        Fixtures.find(screen(), "Make picture").performClick();
        assertEquals("Enter a text.", ShadowToast.getTextOfLatestToast());
        // Nothing is written when the text is empty.
        assertEquals(0, activity.getFilesDir().list().length);

        ((EditText) Fixtures.find(screen(), "")).setText("Hi");
        Fixtures.find(screen(), "Make picture").performClick();
        File[] saved = activity.getFilesDir().listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved: " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(head);
        }
        // The first four bytes have to match the start of the PNG signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        ViewGroup page = (ViewGroup) Fixtures.find(screen(), "Make picture").getParent();
        // Child 1 is the preview, which is added right after the text field.
        assertNotNull(((ImageView) page.getChildAt(1)).getDrawable());
    }

    @Test
    public void homeSettingsRowTogglesTheAnsweringMachine() {
        DrawerListHelper.Selected(60, activity);
        // The row starts at Off because nothing has been stored yet.
        Fixtures.find(screen(), "Answering machine: Off").performClick();
        assertTrue(Fixtures.texts(screen()).contains("Answering machine: On"));
        assertTrue(answeringMachineKept());
    }

    @Test
    public void favoritesChannelsListsTheFavoriteChatsAndOpensOne() {
        // Of three dialogs, only -80 is both a favorite and a chat: -81 is not marked, and 5 is a
        // user.
        FavoriteController.add(Fixtures.dialog(-80));
        Fixtures.chat(80, "Daily", null);
        Fixtures.dialog(-81);
        Fixtures.chat(81, "Other", null);
        FavoriteController.add(Fixtures.dialog(5));
        Fixtures.user(5, "Ali", "ali", null);

        DrawerListHelper.Selected(50, activity);
        // Exactly the title and the one favorite row are expected, in that order.
        assertEquals(Arrays.asList("Favorite channels", "Daily"), Fixtures.texts(screen()));
        Fixtures.find(screen(), "Daily").performClick();
        assertTrue(Fixtures.top() instanceof ChatActivity);
        assertEquals(80, Fixtures.top().getArguments().getInt("chat_id"));
    }

    @Test
    public void favoritesChannelsSaysThereAreNone() {
        Fixtures.dialog(-82);
        Fixtures.chat(82, "Plain", null);
        DrawerListHelper.Selected(50, activity);
        // A chat that is not marked leaves only the title and the placeholder row.
        assertEquals(Arrays.asList("Favorite channels", "No favorite channels."), Fixtures.texts(screen()));
    }

    /**
     * Writes size zero bytes, since only the file length matters to the size checks.
     */
    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
