/*
 * Static, process-wide state for contact updates: a contact id list built lazily from ContactStore
 * peer references, plus pending notification text, data and count that other classes read and set
 * directly.
 */
package org.mellevex.Pouya.ContactUpdates;

import java.util.ArrayList;
import java.util.List;

public class ContactIdCache {

    public static boolean ready;
    public static List<Long> contactIds;
    private static final Object lock = new Object();

    public static String pendingText = "";
    public static byte[] pendingData = new byte[0];
    public static int pendingCount = 0;

    /**
     * An empty string counts as no pending text; pendingText must be non-null or this throws.
     */
    public static boolean hasPendingText() {
        return pendingText.length() > 0;
    }

    public static List<Long> getContactIds(){
        // The list is built only while null, so later calls return the same list until something
        // resets contactIds to null.
        if(contactIds == null){
            loadContactIds();
        }
        return contactIds;
    }

    private static void loadContactIds(){
        List<PeerRef> contacts = new ContactStore().getPeerRefs();
        contactIds =  new ArrayList<>();
        for (PeerRef pr :contacts){
            contactIds.add(pr.getPeerId());
        }
    }
}
