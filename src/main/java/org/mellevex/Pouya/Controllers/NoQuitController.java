/*
 * Maintains a set of dialog ids and a set of chat usernames, saved as two separator-joined strings
 * in a private SharedPreferences file. Every public method calls Load first, which reads storage
 * into the static lists a single time. Each edit is followed by Save, which rewrites both keys.
 * Membership of a dialog holds when its id is stored, or when its chat has a stored non-empty
 * username.
 */
package org.mellevex.Pouya.Controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.ChatObject;
import org.mellevex.tgnet.TLRPC;

public class NoQuitController
{


    /**
     * Written after each entry and used as the split pattern on reading; % is taken literally by
     * the regex.
     */
    private static final String SPLITER ="%";
    private static final String IDS = "ids";
    private static final String USERS = "usernames";
    /**
     * This file name separates these "ids" and "usernames" keys from other files that use the same
     * key names.
     */
    private static String PREF_NAME = "noquit";
    /**
     * Never set back to false here, so storage is read once and the cached lists are used
     * thereafter.
     */
    private static boolean loaded=false;
    static Context _context;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;



    /**
     * Ids are stored as decimal text, and the long ids are compared via String.valueOf; for
     * example, 300 matches "300".
     */
    private static ArrayList<String> dialogids=new ArrayList<>();
    private static ArrayList<String> dialogusername=new ArrayList<>();

    /**
     * check is selected dialog in list or not
     * @param dialog selected dialog
     * @return ex: if exist return true otherwise return false
     */
    public static boolean Is(TLRPC.TL_dialog dialog)
    {
        boolean result = false;
        Load();
        // Returns false right away when both lists are empty, without resolving the chat.
        if (dialogids.size() != 0 || dialogusername.size() != 0) {
            if (dialogids.contains(String.valueOf(dialog.id)))
                result = true;
            else {
                // The username path runs only when the id is not stored, so a username-only entry
                // still matches the chat.
                TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
                if (chat != null && chat.username != null && chat.username.length() > 0) {
                    if (dialogusername.contains(chat.username))
                        result = true;
                }

            }
        }
        return result;
    }

    /**
     * check if dialogid in list or not
     */
    public static boolean Is(Long dialogid)
    {
        boolean result = false;
        Load();
        // Consults the id list alone; username-only entries are not matched.
        if (dialogids.size() != 0)
            if (dialogids.contains(String.valueOf(dialogid)))
                result = true;
        return result;
    }

    public static boolean Is(String username)
    {
        boolean result = false;
        Load();
        // Matches by exact, case-sensitive equality.
        if (dialogusername.size() != 0) {
            if(dialogusername.contains(username))
                return true;
        }
        return result;
    }

    /**
     * Add dialogid to list
     */
    public static void add(TLRPC.TL_dialog dialog) {
        Load();
        // Returns early for an id that is already stored, with no save and no username added.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialog.id));
            // Also stores the chat's non-empty username when it is new, so username lookups match
            // this chat as well.
            TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
            if(chat!=null)
                if(chat.username!=null)
                    if(chat.username.length()>0)
                        if (!dialogusername.contains(chat.username))
                            dialogusername.add(chat.username);
            Save();
        }
    }

    /**
     * Add dialogid to list
     */
    public static void add(Long dialogid)
    {
        Load();
        // Records the id alone, since no chat is looked up, and saves only if it was not already
        // present.
        if (dialogids.contains(String.valueOf(dialogid))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialogid));
            Save();
        }
    }


    /**
     * Add username to list
     */
    public static void add(String username)
    {
        Load();
        // An existing username is left as is, so duplicates are not added.
        if (dialogusername.contains(username)==true)
            return;
        else
        {
            dialogusername.add(username);
            Save();
        }
    }

    /**
     * remove dialogid from list
     */
    public static void Remove(TLRPC.TL_dialog dialog) {
        Load();
        // The id and the username are removed separately, each only when present, and Save is
        // called in every case.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            dialogids.remove(String.valueOf(dialog.id));
        TLRPC.Chat chat=ChatObject.getChatByDialog(dialog.id);
        if(chat!=null)
            if(chat.username!=null)
                if(chat.username.length()>0)
                    if (dialogusername.contains(chat.username)==true)
                        dialogusername.remove(chat.username);
        Save();
    }

    /**
     * remove dialogid from list
     */
    public static void Remove(Long dialogid) {
        Load();
        // Only the id goes, so a stored username can still make Is(dialog) true; storage is
        // untouched if the id was absent.
        if (dialogids.contains(String.valueOf(dialogid))==true)
        {
            dialogids.remove(String.valueOf(dialogid));

            Save();
        }
    }


    /**
     * remove username from list
     */
    public static void Remove(String username)
    {
        Load();
        // Removes the first equal username and saves only after a removal.
        if (dialogusername.contains(username)==true)
        {
            dialogusername.remove(username);
            Save();
        }
    }


    private static void Save() {
        // The whole of both lists is written on each save, with a commit per key.
        setString(IDS,ConvertToString(dialogids));
        setString(USERS,ConvertToString(dialogusername));
    }


    /**
     * Puts the separator after every entry; for example, ["1", "2"] becomes "1%2%", and an empty
     * list becomes "".
     */
    private static String ConvertToString(ArrayList<String> strs) {
        String listString="";
        for (String s : strs)
            listString += s + SPLITER;
        return listString;
    }

    public static void Load() {
        // Every public method starts here, so the lists are loaded before first use.
        if(!loaded) {
            dialogids = getDataId();
            dialogusername=getDataUsername();
            loaded = true;
        }
    }

    /**
     * Reads into a new list on each call without updating the cache; a missing key gives an empty
     * list.
     */
    public static ArrayList<String> getDataId()
    {
        ArrayList<String> dialogids=new ArrayList<>();
        String ids = getString(IDS);
        if (ids!=null)
        {
            // For "1%2%", String.split gives ["1", "2"], because trailing empty strings are
            // removed.
            ArrayList<String> myList = new ArrayList<String>(Arrays.asList(ids.split(SPLITER)));
            dialogids.addAll(myList);
        }
        return dialogids;
    }

    public static ArrayList<String> getDataUsername()
    {
        ArrayList<String> usernames=new ArrayList<>();
        String names = getString(USERS);
        if (names!=null)
        {
            ArrayList<String> myList = new ArrayList<String>(Arrays.asList(names.split(SPLITER)));
            usernames.addAll(myList);
        }
        return usernames;
    }
    private static String getString(String key) {
        setupSetting();
        // Returns null when nothing has been stored under the key.
        return pref.getString(key, null);
    }

    private static void setString(String key, String Value) {
        setupSetting();
        editor.putString(key,Value);
        // Writes synchronously; the boolean result is discarded.
        editor.commit();
    }

    private static void setupSetting()
    {
        // Initialised on first use from ApplicationLoader.applicationContext, which must already
        // exist at that point.
        if(pref==null) {
            _context = ApplicationLoader.applicationContext;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }
    }
}
