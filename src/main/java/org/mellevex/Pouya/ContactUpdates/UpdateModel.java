/*
 * Describes one recorded change to a contact and turns it into display data. getMessage picks a
 * string resource from the change type, and the two photo getters rebuild file locations from the
 * old value of a photo change. The other members are plain accessors.
 */
package org.mellevex.Pouya.ContactUpdates;

import com.delroid.phongram.R;

import org.mellevex.tgnet.TLRPC;

public class UpdateModel {
    private Long id;
    private int type; // 1 (Online state change) / 2 (name change) / 3 (Photo change) / 4 (phone change)
    private String oldValue;
    private String newValue;
    private int userId; // contact id
    private boolean isNew;
    private String changeDate;

    public UpdateModel() {}

    public UpdateModel(Long id, int type, String oldValue, String newValue, int userId, boolean isNew, String changeDate) {
        this.id = id;
        this.type = type;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.userId = userId;
        this.isNew = isNew;
        this.changeDate = changeDate;
    }

    public String getChangeDate() {
        return changeDate;
    }
    public Long getId() {
        return id;
    }
    /**
     * For type 1, a new value of exactly "1" gives the online text and any other value gives the
     * offline text; newValue must be non-null there. Types outside 1 to 4 fall back to
     * change_status.
     */
    public int getMessage() {
        if (type == 1) {
            return newValue.equals("1")
                    ? R.string.get_online
                    : R.string.get_offline;
        } else if (type == 2) {
            return R.string.changed_name;
        } else if (type == 3) {
            return R.string.changed_photo;
        } else if (type == 4) {
            return R.string.changed_phone;
        }
        return R.string.change_status;
    }
    public String getNewValue() {
        return newValue;
    }
    public String getOldValue() {
        return oldValue;
    }
    // oldValue holds eight "#"-separated parts: small location (0-3), then big location (4-7)
    public TLRPC.FileLocation getPhotoBig(){
        // Only photo changes carry locations, so any other type or a missing old value yields
        // null.
        if (type != 3 || oldValue == null) {
            return null;
        }

        TLRPC.TL_fileLocation loc = new TLRPC.TL_fileLocation();
        String[] parts = oldValue.split("#");
        // split drops trailing empty parts, so a value ending in empty fields fails this check and
        // yields null; non-numeric parts still make the parse calls below throw
        // NumberFormatException.
        if (parts.length != 8){
            return null;
        }

        // Parts 4 to 7 form the big location; for "1#2#3#4#5#6#7#8" this gives dc_id 5, local_id
        // 6, volume_id 7 and secret 8.
        loc.dc_id = Integer.parseInt(parts[4]);
        loc.local_id = Integer.parseInt(parts[5]);
        loc.volume_id = Long.parseLong(parts[6]);
        loc.secret = Long.parseLong(parts[7]);

        return loc;
    }
    public TLRPC.FileLocation getPhotoSmall(){
        // Same checks and format as getPhotoBig.
        if (type != 3 || oldValue == null) {
            return null;
        }

        TLRPC.TL_fileLocation loc = new TLRPC.TL_fileLocation();
        String[] parts = oldValue.split("#");
        if (parts.length != 8){
            return null;
        }

        // Parts 0 to 3 form the small location; for "1#2#3#4#5#6#7#8" this gives dc_id 1, local_id
        // 2, volume_id 3 and secret 4.
        loc.dc_id = Integer.parseInt(parts[0]);
        loc.local_id = Integer.parseInt(parts[1]);
        loc.volume_id = Long.parseLong(parts[2]);
        loc.secret = Long.parseLong(parts[3]);

        return loc;
    }
    public int getType() {
        return type;
    }
    public int getUserId() {
        return userId;
    }
    public boolean isNew() {
        return isNew;
    }
    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setNew(boolean aNew) {
        isNew = aNew;
    }
    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }
    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

}
