/*
 * Plain JUnit checks of UpdateModel. They test which string resource getMessage picks for each
 * change type, and how getPhotoSmall and getPhotoBig split a '#'-separated old value into two
 * TLRPC.FileLocation objects.
 */
package org.mellevex.Pouya.ContactUpdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.delroid.phongram.R;

import org.junit.Test;
import org.mellevex.tgnet.TLRPC;

public class UpdateModelTest {
    /**
     * Only the type and the two values vary. The id, user 5, the new flag and the date stay fixed.
     */
    private static UpdateModel model(int type, String oldValue, String newValue) {
        return new UpdateModel(1L, type, oldValue, newValue, 5, true, "2026-12-01");
    }

    @Test
    public void messageFollowsTheTypeAndTheOnlineValue() {
        // Type 1 alone looks at the new value: "1" gives the online string and "0" the offline
        // one.
        assertEquals(R.string.get_online, model(1, null, "1").getMessage());
        assertEquals(R.string.get_offline, model(1, null, "0").getMessage());
        assertEquals(R.string.changed_name, model(2, "a", "b").getMessage());
        assertEquals(R.string.changed_photo, model(3, null, null).getMessage());
        assertEquals(R.string.changed_phone, model(4, "1", "2").getMessage());
        assertEquals(R.string.change_status, model(7, null, null).getMessage());
    }

    @Test
    public void photoLocationsComeFromTheirFourPartsOfEight() {
        // Eight parts: the first four fill the small location as dc_id, local_id, volume_id and
        // secret, and the last four fill the big one in the same order. For example, "2#10#300#40"
        // gives dc 2, local 10, volume 300 and secret 40.
        UpdateModel photo = model(3, "2#10#300#40#4#11#301#41", null);
        TLRPC.FileLocation small = photo.getPhotoSmall();
        TLRPC.FileLocation big = photo.getPhotoBig();
        assertEquals("2 10 300 40", small.dc_id + " " + small.local_id + " " + small.volume_id + " " + small.secret);
        assertEquals("4 11 301 41", big.dc_id + " " + big.local_id + " " + big.volume_id + " " + big.secret);

        // Seven parts, a null value, or a type other than 3 each give null for both locations.
        for (UpdateModel none : new UpdateModel[] {model(3, "2#10#300#40#4#11#301", null), model(3, null, null),
                model(2, "2#10#300#40#4#11#301#41", null)}) {
            assertNull(none.getPhotoBig());
            assertNull(none.getPhotoSmall());
        }
    }
}
