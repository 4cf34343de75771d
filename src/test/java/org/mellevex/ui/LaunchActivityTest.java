/*
 * Tests LaunchActivity start-up under Robolectric. The test expects the welcome dialog with
 * UrlController's title and text and a CLOSE button, and every drawer item's text on screen. It
 * also expects a tap on the "Cache cleaner" entry to push CachCleaner onto the fragment stack.
 */
package org.mellevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Activity.CachCleaner;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.Pouya.Helper.DrawerListHelper;
import org.mellevex.Pouya.Helper.UrlController;
import org.mellevex.ui.Adapters.DrawerLayoutAdapter;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void startShowsTheWelcomeAndTheDrawerAndHandsATappedIdToSelected() {
        LaunchActivity activity = Fixtures.launch();
        // This is the last AlertDialog shown since the activity was built.
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(UrlController.WELLCOME_TITLE, shadowOf(welcome).getTitle().toString());
        assertEquals(UrlController.WELLCOME_TEXT, shadowOf(welcome).getMessage().toString());
        assertEquals("CLOSE", welcome.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        List<String> shown = Fixtures.texts(activity.getWindow().getDecorView());
        // texts only collects visible views, so each item's text has to sit in a shown view.
        for (DrawerLayoutAdapter.Item item : DrawerListHelper.getItems()) {
            assertTrue(item.text, shown.contains(item.text));
        }

        // find returns the first visible TextView with this text. The click is expected to reach
        // Selected with that item's id.
        Fixtures.find(activity.getWindow().getDecorView(), "Cache cleaner").performClick();
        assertTrue(Fixtures.top() instanceof CachCleaner);
        // Two entries: the launch fragment and CachCleaner on top of it.
        assertEquals(2, LaunchActivity.mainFragmentsStack.size());
    }
}
