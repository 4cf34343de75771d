/*
 * Keeps a set of dialog ids and a set of chat usernames, persisted as two separator-joined strings
 * in a private SharedPreferences file. Every public method calls Load first, which reads both
 * lists from storage once; later queries and edits work on the static lists. Each edit then
 * rewrites both keys through Save. A dialog matches if its id is stored, or if the chat it maps to
 * has a non-empty username that is stored.
 */
package org.mellevex.Pouya.Controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.ChatObject;
import org.mellevex.tgnet.TLRPC;

public class HiddenChannelController
{

    /**
     * Follows every entry when a list is written, and String.split uses it to rebuild the list
     * when reading.
     */
    private static final String SPLITER ="%";
    private static final String IDS = "ids";
    private static final String USERS = "usernames";
    /**
     * The preference file is chosen by this name, so the shared keys "ids" and "usernames" stay
     * separate from other files that use the same key names.
     */
    private static String PREF_NAME = "hidenchannel";
    /**
     * Set by Load and never cleared here, so storage is read at most once.
     */
    private static boolean loaded=false;
    static Context _context;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;



    /**
     * Ids are kept as strings, so each lookup compares String.valueOf of the long id; for example,
     * 42 matches "42".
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
        // When both lists are empty, it skips both lookups and returns false.
        if (dialogids.size() != 0 || dialogusername.size() != 0) {
            if (dialogids.contains(String.valueOf(dialog.id)))
                result = true;
            else {
                // The username lookup happens only when the id is absent, so a chat stored by
                // username alone is still found.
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
        // Looks in the id list only; a username-only entry does not match.
        if (dialogids.size() != 0)
            if (dialogids.contains(String.valueOf(dialogid)))
                result = true;
        return result;
    }

    public static boolean Is(String username)
    {
        boolean result = false;
        Load();
        // An exact, case-sensitive String.equals comparison against the stored usernames.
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
        // If the id is already stored, it returns early, so no username is added and nothing is
        // saved.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialog.id));
            // Also stores the chat's username when it is non-empty and not yet listed, so later
            // username checks match this chat.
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
        // Stores the id only; no chat lookup is done, so no username is recorded.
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
        // Duplicates are refused, so each username appears at most once from this path.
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
        // The id and the chat's username are removed independently, each only if present, and Save
        // runs even when neither was present.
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
        // Only the id is removed, and a stored username for the same chat keeps Is(dialog) true.
        // Storage is written only when the id was present.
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
        // ArrayList.remove drops the first equal entry, and storage is written only on an actual
        // removal.
        if (dialogusername.contains(username)==true)
        {
            dialogusername.remove(username);
            Save();
        }
    }


    private static void Save() {
        // Both keys are rewritten on every save, with one commit per key.
        setString(IDS,ConvertToString(dialogids));
        setString(USERS,ConvertToString(dialogusername));
    }


    /**
     * Puts the separator after each entry; for example, ["7", "9"] becomes "7%9%", and an empty
     * list becomes "".
     */
    private static String ConvertToString(ArrayList<String> strs) {
        String listString="";
        for (String s : strs)
            listString += s + SPLITER;
        return listString;
    }

    public static void Load() {
        // Every public reader and writer calls this first, so the cached lists are filled before
        // use.
        if(!loaded) {
            dialogids = getDataId();
            dialogusername=getDataUsername();
            loaded = true;
        }
    }

    /**
     * Returns a new list read from storage, not the cached one; a missing key yields an empty
     * list.
     */
    public static ArrayList<String> getDataId()
    {
        ArrayList<String> dialogids=new ArrayList<>();
        String ids = getString(IDS);
        if (ids!=null)
        {
            // Splitting "7%9%" gives ["7", "9"], because String.split discards trailing empty
            // strings.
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
        // Gives null when the key was never written.
        return pref.getString(key, null);
    }

    private static void setString(String key, String Value) {
        setupSetting();
        editor.putString(key,Value);
        // Writes synchronously; the returned success flag is not checked.
        editor.commit();
    }

    private static void setupSetting()
    {
        // Created on first use from ApplicationLoader.applicationContext, which must be set before
        // any call here.
        if(pref==null) {
            _context = ApplicationLoader.applicationContext;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }
    }
}
