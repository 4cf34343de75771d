package org.mellevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Activity.CachCleaner;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.Pouya.Helper.DrawerListHelper;
import org.mellevex.ui.Adapters.DrawerLayoutAdapter;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void drawerShowsTheEntriesAndHandsATappedIdToSelected() {
        LaunchActivity activity = Fixtures.launch();
        List<String> shown = Fixtures.texts(activity.getWindow().getDecorView());
        for (DrawerLayoutAdapter.Item item : DrawerListHelper.getItems()) {
            assertTrue(item.text, shown.contains(item.text));
        }

        Fixtures.find(activity.getWindow().getDecorView(), "Cache cleaner").performClick();
        assertTrue(Fixtures.top() instanceof CachCleaner);
        assertEquals(2, LaunchActivity.mainFragmentsStack.size());
    }
}
