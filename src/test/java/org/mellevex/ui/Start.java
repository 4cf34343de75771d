package org.mellevex.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mellevex.Pouya.Fixtures;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (mvn -B -q test -Dtest=Start): builds LaunchActivity from the manifest under
 * Robolectric and prints what its screen shows, the title and the drawer entries.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (String text : Fixtures.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
