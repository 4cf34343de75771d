/*
 * Stores a set of dialog ids and a set of chat usernames in a private SharedPreferences file, as
 * two strings joined with a separator. Load fills the static lists from storage once, and every
 * public method calls it first. Each change then rewrites both keys through Save. A dialog is
 * listed when its id is stored, or when its chat's non-empty username is stored.
 */
package org.mellevex.Pouya.Controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.ChatObject;
import org.mellevex.tgnet.TLRPC;

public class HiddenController
{

    /**
     * Ends each entry in the stored string, and is the pattern String.split uses when reading it
     * back.
     */
    private static final String SPLITER ="%";
    private static final String IDS = "ids";
    private static final String USERS = "usernames";
    /**
     * The preference file name keeps the "ids" and "usernames" keys apart from other files that
     * use the same key names.
     */
    private static String PREF_NAME = "hidden";
    /**
     * Once true, Load does nothing more, so later calls use only the cached lists.
     */
    private static boolean loaded=false;
    static Context _context;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;



    /**
     * Entries are decimal strings, so the long ids are compared through String.valueOf; for
     * example, id 15 matches "15".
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
        // Both lists being empty short-circuits to false before any chat lookup.
        if (dialogids.size() != 0 || dialogusername.size() != 0) {
            if (dialogids.contains(String.valueOf(dialog.id)))
                result = true;
            else {
                // This is reached only without an id match. The dialog's chat username is checked
                // next, so an entry added by username alone still counts.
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
        // Ids only; a chat listed just by username is reported as absent here.
        if (dialogids.size() != 0)
            if (dialogids.contains(String.valueOf(dialogid)))
                result = true;
        return result;
    }

    public static boolean Is(String username)
    {
        boolean result = false;
        Load();
        // Compares the username exactly, with case-sensitive equals.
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
        // A known id returns at once, so the username list and storage stay untouched.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialog.id));
            // Also saves the chat's non-empty username unless it is already listed, so username
            // checks match this chat too.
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
        // Adds only the id, since no chat is looked up, and saves only when it was new.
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
        // Already-stored usernames are skipped, so no duplicates come from this method.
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
        // The id and the username are each removed only if present, and Save runs every time, even
        // when nothing changed.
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
        // The username list is not touched, so Is(dialog) may still match by username. Nothing is
        // saved when the id was absent.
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
        // Removes the first equal entry only, and saves only after a removal.
        if (dialogusername.contains(username)==true)
        {
            dialogusername.remove(username);
            Save();
        }
    }


    private static void Save() {
        // Writes both full lists on every change, committing each key separately.
        setString(IDS,ConvertToString(dialogids));
        setString(USERS,ConvertToString(dialogusername));
    }


    /**
     * Adds the separator after every entry; for example, ["5"] becomes "5%", and an empty list
     * becomes "".
     */
    private static String ConvertToString(ArrayList<String> strs) {
        String listString="";
        for (String s : strs)
            listString += s + SPLITER;
        return listString;
    }

    public static void Load() {
        // Must run before the lists are used, which is why every public method begins with it.
        if(!loaded) {
            dialogids = getDataId();
            dialogusername=getDataUsername();
            loaded = true;
        }
    }

    /**
     * Reads storage into a new list on each call, separately from the cached one; an absent key
     * gives an empty list.
     */
    public static ArrayList<String> getDataId()
    {
        ArrayList<String> dialogids=new ArrayList<>();
        String ids = getString(IDS);
        if (ids!=null)
        {
            // For "5%", String.split returns ["5"], since trailing empty strings are dropped.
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
        // A key that was never stored comes back as null.
        return pref.getString(key, null);
    }

    private static void setString(String key, String Value) {
        setupSetting();
        editor.putString(key,Value);
        // A synchronous write, whose boolean result is ignored.
        editor.commit();
    }

    private static void setupSetting()
    {
        // Set up on first access through ApplicationLoader.applicationContext, which must be
        // non-null by then.
        if(pref==null) {
            _context = ApplicationLoader.applicationContext;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }
    }
}
