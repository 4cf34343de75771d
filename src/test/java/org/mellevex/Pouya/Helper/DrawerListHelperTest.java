/*
 * Tests the navigation drawer under Robolectric. They check which entry ids
 * DrawerListHelper.getItems returns under different UrlController support settings. They also
 * check what DrawerListHelper.Selected does for given ids: opening chats, presenting ThemeActivity
 * or AboutUsActivity, and sending a report mail. Tests that change static UrlController fields
 * restore them in finally blocks, so later tests see the values they rely on.
 */
package org.mellevex.Pouya.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Activity.AboutUsActivity;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.ui.Adapters.DrawerLayoutAdapter;
import org.mellevex.ui.LaunchActivity;
import org.mellevex.ui.ThemeActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerListHelperTest {
    private final LaunchActivity activity = Fixtures.launch();

    private static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (DrawerLayoutAdapter.Item item : DrawerListHelper.getItems()) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void supportEntriesFollowTheSupportSettings() {
        // These ten ids are listed whatever the support settings are. When support is fully on, 53
        // and 54 follow them, in that order.
        List<Integer> always = Arrays.asList(6, 10, 51, 52, 55, 56, 57, 58, 59, 61);
        List<Integer> all = new ArrayList<>(always);
        all.addAll(Arrays.asList(53, 54));
        assertEquals(all, ids());
        try {
            UrlController.SupportProgrammer = "";
            // With the programmer cleared, the first eleven ids remain: 53 stays and 54 is
            // dropped.
            assertEquals(all.subList(0, 11), ids());
            UrlController.SupportEnabeld = false;
            assertEquals(always, ids());
            UrlController.SupportEnabeld = true;
            // Support is enabled again, but with both the username and the programmer empty,
            // neither support entry is listed.
            UrlController.SupportUsername = "";
            assertEquals(always, ids());
        } finally {
            // These are the values that channelAndSupportEntriesOpenTheirChats uses to find the
            // support and developer users by username.
            UrlController.SupportEnabeld = true;
            UrlController.SupportUsername = "support_user";
            UrlController.SupportProgrammer = "app_developer";
        }
    }

    @Test
    public void channelAndSupportEntriesOpenTheirChats() {
        Fixtures.chat(90, "Themes", "theme_channel");
        Fixtures.user(7, "Support", "support_user", null);
        Fixtures.user(8, "Developer", "app_developer", null);
        // Each pair is a drawer id and the id expected in the opened chat's arguments. Entry 51
        // opens a chat, so its key is chat_id; the other two open users and use user_id.
        int[][] opens = {{51, 90}, {53, 7}, {54, 8}};
        for (int[] open : opens) {
            DrawerListHelper.Selected(open[0], activity);
            assertEquals(open[1], Fixtures.top().getArguments().getInt(open[0] == 51 ? "chat_id" : "user_id"));
            // Closing each chat returns to the launch fragment, so the next top() sees the next
            // chat.
            Fixtures.top().finishFragment();
        }
        assertEquals(1, LaunchActivity.mainFragmentsStack.size());
    }

    @Test
    public void themesEntryPresentsThemeActivity() {
        DrawerListHelper.Selected(56, activity);
        assertTrue(Fixtures.top() instanceof ThemeActivity);
    }

    @Test
    public void aboutShowsNameVersionAndOneRowAfterTheServiceFails() throws Exception {
        DrawerListHelper.Selected(62, activity);
        assertTrue(Fixtures.top() instanceof AboutUsActivity);
        View screen = activity.getWindow().getDecorView();
        assertTrue(Fixtures.texts(screen).containsAll(Arrays.asList("About us", "Pouya", "Version: 1.0")));

        ListView list = (ListView) ((ViewGroup) Fixtures.find(screen, "Pouya").getParent()).getChildAt(3);
        // The list's adapter is expected to arrive later. The loop waits up to 200 × 50 ms, which
        // is 10 seconds, and idles the main looper after each sleep so tasks posted from other
        // threads run.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("صاحب امتیاز گروه Sampleteam", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        // A response that names the programmer: the last row opens the address, or nothing when it has none.
        Field data = AboutUsActivity.class.getDeclaredField("dataforweb");
        data.setAccessible(true);
        data.set(Fixtures.top(), new JSONObject("{\"name\":\"Ali\",\"address\":\"https://ali.example\"}"));
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("https://ali.example", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Without an address, the last row shows "Programmed by:" and the name. Tapping it starts
        // nothing, whether SITEADDRESS is empty or not.
        data.set(Fixtures.top(), new JSONObject("{\"name\":\"Ali\"}"));
        try {
            for (String site : new String[] {"", "https://site.example"}) {
                UrlController.SITEADDRESS = site;
                TextView row = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
                assertEquals("Programmed by: Ali", row.getText().toString());
                row.performClick();
                assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
            }
        } finally {
            UrlController.SITEADDRESS = "";
        }
    }

    @Test
    public void fixReportMailsTheFormattedNumberAndUsernameOrSaysThereIsNoMailApp() {
        // Entry 52 is expected to start a chooser that wraps the mail intent, which is why the
        // intent is read from EXTRA_INTENT.
        DrawerListHelper.Selected(52, activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The phone is stored as bare digits with the country code. The PhoneFormat stub hands it
        // to libphonenumber, which gives the spaced international form.
        assertTrue(text, text.endsWith("My phone number:+98 912 123 4567\nMy ID:@sara"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent. The second selection therefore takes the no-mail-app path and shows
        // the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        DrawerListHelper.Selected(52, activity);
        assertEquals("No email app found.", ShadowToast.getTextOfLatestToast());
    }
}
