/*
 * Plain JUnit checks of two static helpers: the menu-to-cartoon icon map from DrawerListHelper and
 * the range of RandomHelper.getRandomNumber.
 */
package org.mellevex.Pouya.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.delroid.phongram.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void cartoonIconListMapsEachIconOnceToItsOwnCartoon() {
        HashMap<Integer, Integer> icons = DrawerListHelper.getCartoonIconList();
        assertEquals(21, icons.size());
        // 21 distinct values for 21 keys shows that no two menu icons share a cartoon icon.
        assertEquals(21, new HashSet<>(icons.values()).size());
        assertEquals(R.drawable.ic_menu_phone, (int) icons.get(R.drawable.menu_calls));
        assertEquals(R.drawable.menu_group, (int) icons.get(R.drawable.menu_newgroup));
        // The same instance comes back, so the map is built once and then reused.
        assertSame(icons, DrawerListHelper.getCartoonIconList());
    }

    @Test
    public void randomNumberStaysWithinTwentyToEighty() {
        TreeSet<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 3000; i++) {
            seen.add(RandomHelper.getRandomNumber());
        }
        assertEquals(20, (int) seen.first());
        assertEquals(80, (int) seen.last());
        // 61 distinct values between 20 and 80 means every integer in 20..80 appeared, so both
        // ends are inclusive. The chance of missing one value in 3000 draws is about (60/61)^3000,
        // roughly e^-49.
        assertEquals(61, seen.size());
    }
}
