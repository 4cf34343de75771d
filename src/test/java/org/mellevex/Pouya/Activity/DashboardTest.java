/*
 * Runs the Dashboard screen and DashboardLayout under Robolectric on top of a launched
 * LaunchActivity, with Fixtures supplying dialogs, users and chats. The first test checks how each
 * kind of dialog id is named and which single argument the opened ChatActivity receives. The other
 * tests check the username shown in place of a missing first name and the avatar's zoom-in.
 */
package org.mellevex.Pouya.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Fixtures;
import org.mellevex.messenger.UserConfig;
import org.mellevex.ui.ChatActivity;
import org.mellevex.ui.LaunchActivity;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final LaunchActivity activity = Fixtures.launch();

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void dashboardShowsTheUserAndOpensTheChatThatEachDialogIdNames() {
        Fixtures.dialog(5);
        Fixtures.user(5, "Ali", "ali", null);
        Fixtures.dialog(-70);
        Fixtures.chat(70, "News", null);
        // A high part of 1 is expected to name the chat whose id sits in the low 32 bits, here 55.
        Fixtures.dialog((1L << 32) | 55);
        Fixtures.chat(55, "Group", null);
        // A zero low part with 9 in the high part is expected to show the raw number and to open
        // with enc_id 9.
        Fixtures.dialog(9L << 32);
        activity.presentFragment(new Dashboard());
        assertTrue(Fixtures.texts(screen()).contains("Sara"));

        String[][] opens = {{"Ali", "user_id", "5"}, {"News", "chat_id", "70"}, {"Group", "chat_id", "55"},
                {String.valueOf(9L << 32), "enc_id", "9"}};
        for (String[] open : opens) {
            Fixtures.find(screen(), open[0]).performClick();
            assertTrue(Fixtures.top() instanceof ChatActivity);
            assertEquals(1, Fixtures.top().getArguments().size());
            assertEquals(Integer.parseInt(open[2]), Fixtures.top().getArguments().getInt(open[1]));
            // Closing the chat brings Dashboard back, so the next name can be found and clicked.
            Fixtures.top().finishFragment();
        }
    }

    @Test
    public void dashboardShowsTheUsernameOfAUserWithoutFirstName() {
        // This user has no first name, so the username is expected in its place.
        UserConfig.setCurrentUser(Fixtures.user(2, null, "nameless", null));
        activity.presentFragment(new Dashboard());
        assertTrue(Fixtures.texts(screen()).contains("nameless"));
    }

    @Test
    public void dashboardLayoutZoomsItsAvatarInAboutItsCentre() {
        DashboardLayout layout = new DashboardLayout(activity);
        ViewGroup header = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        Animation zoomin = header.getChildAt(0).getAnimation();
        assertTrue(zoomin instanceof ScaleAnimation);

        // With a 100-pixel view, the relative pivot of 0.5 lies at 50 pixels.
        zoomin.initialize(100, 100, 100, 100);
        zoomin.setStartTime(0);
        float[] start = scaleAt(zoomin, 0);
        float[] middle = scaleAt(zoomin, zoomin.getDuration() / 2);
        float[] end = scaleAt(zoomin, zoomin.getDuration());
        assertEquals(0f, start[Matrix.MSCALE_X], 0.001f);
        assertEquals(1f, end[Matrix.MSCALE_Y], 0.001f);
        // Scaling by s about a pivot p translates by p(1 - s), so this check holds only if the
        // pivot is the centre, whatever scale the interpolator gives at mid-time.
        assertEquals(50 * (1 - middle[Matrix.MSCALE_X]), middle[Matrix.MTRANS_X], 0.01f);
    }

    /**
     * Returns the nine values of the transformation's matrix at the given time, indexed by the
     * Matrix constants.
     */
    private static float[] scaleAt(Animation animation, long time) {
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values;
    }
}
