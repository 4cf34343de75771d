/*
 * Keeps a set of dialog ids and a set of chat usernames in memory, backed by a private
 * SharedPreferences file. It also mirrors id additions and removals into MessagesController's
 * dialogsFavoriteOnly list. Every public method calls Load first, which reads both lists from
 * storage once; after that the static lists are the working copy, and each change rewrites both
 * stored keys through Save. A dialog counts as listed if its id is stored, or if the chat it maps
 * to has a non-empty username that is stored.
 */
package org.mellevex.Pouya.Controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.ChatObject;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;

public class FavoriteController
{

    /**
     * Appended after every entry when a list is written, and passed to String.split when it is
     * read back; % has no special regex meaning, so it splits literally.
     */
    private static final String SPLITER ="%";
    private static final String IDS = "ids";
    private static final String USERS = "usernames";
    private static String PREF_NAME = "favors";
    /**
     * Never reset here, so storage is read at most once, and later reads and writes work on the
     * cached lists.
     */
    private static boolean loaded=false;
    static Context _context;
    /**
     * pref and editor are created together by setupSetting, and the single editor is reused for
     * every write.
     */
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;



    /**
     * Ids are kept as decimal strings, so each lookup converts the long id with String.valueOf;
     * for example, id -100123 matches the entry "-100123".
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
        // When both lists are empty, it returns false without looking up the chat.
        if (dialogids.size() != 0 || dialogusername.size() != 0) {
            if (dialogids.contains(String.valueOf(dialog.id)))
                result = true;
            else {
                // This runs only when the id is absent. It falls back to the username of the chat
                // behind the dialog, so a chat stored by username alone still matches.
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
     * check if dialogid in Favorite list or not
     */
    public static boolean Is(Long dialogid)
    {
        boolean result = false;
        Load();
        // Checks ids only, so a chat stored only by its username is not found here.
        if (dialogids.size() != 0)
            if (dialogids.contains(String.valueOf(dialogid)))
                result = true;
        return result;
    }

    public static boolean Is(String username)
    {
        boolean result = false;
        Load();
        // Checks usernames only, with an exact, case-sensitive String.equals match.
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
        // If the id is already listed, it returns without touching the username list,
        // dialogsFavoriteOnly or storage.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialog.id));
            // Also records the chat's username when it is non-empty and not yet listed, so the
            // same chat can later be matched by username.
            TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
            if(chat!=null)
                if(chat.username!=null)
                    if(chat.username.length()>0)
                        if (!dialogusername.contains(chat.username))
                            dialogusername.add(chat.username);
            // Keeps the shared dialogsFavoriteOnly list in step, adding the dialog object only if
            // it is not already there.
            if(dialog!=null)
                if (MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog) == false)
                    MessagesController.getInstance().dialogsFavoriteOnly.add(dialog);
            Save();
        }
    }

    /**
     * Add dialogid to list
     */
    public static void add(Long dialogid)
    {
        Load();
        if (dialogids.contains(String.valueOf(dialogid))==true)
            return;
        else
        {
            dialogids.add(String.valueOf(dialogid));
            // Only the id is known here, so the dialog object is fetched from MessagesController;
            // if none is found, only the id is stored. No username is recorded on this path.
            TLRPC.TL_dialog Dialog = MessagesController.getInstance().getDialog(dialogid);
            if(Dialog!=null)
                if (MessagesController.getInstance().dialogsFavoriteOnly.contains(Dialog) == false)
                    MessagesController.getInstance().dialogsFavoriteOnly.add(Dialog);
            Save();
        }
    }


    /**
     * Add username to list
     */
    public static void add(String username)
    {
        Load();
        // Changes only the username list; dialogsFavoriteOnly is left as it is.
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
        // The id, the chat username and the dialogsFavoriteOnly entry are each removed only if
        // present. Save runs even when nothing was removed.
        if (dialogids.contains(String.valueOf(dialog.id))==true)
            dialogids.remove(String.valueOf(dialog.id));
        TLRPC.Chat chat=ChatObject.getChatByDialog(dialog.id);
        if(chat!=null)
            if(chat.username!=null)
                if(chat.username.length()>0)
                    if (dialogusername.contains(chat.username)==true)
                        dialogusername.remove(chat.username);
        if(dialog!=null)
            if (MessagesController.getInstance().dialogsFavoriteOnly.contains(dialog) == true)
                MessagesController.getInstance().dialogsFavoriteOnly.remove(dialog);
        Save();
    }

    /**
     * remove dialogid from list
     */
    public static void Remove(Long dialogid) {
        Load();
        // Nothing is saved when the id is absent. A listed username for the same chat is kept, so
        // Is(dialog) can still return true afterwards.
        if (dialogids.contains(String.valueOf(dialogid))==true) {
            dialogids.remove(String.valueOf(dialogid));

            TLRPC.TL_dialog Dialog = MessagesController.getInstance().getDialog(dialogid);
            if (Dialog != null)
                if (MessagesController.getInstance().dialogsFavoriteOnly.contains(Dialog) == true)
                    MessagesController.getInstance().dialogsFavoriteOnly.remove(Dialog);
            Save();
        }
    }


    /**
     * remove username from list
     */
    public static void Remove(String username)
    {
        Load();
        // ArrayList.remove drops only the first equal entry, and Save runs only when an entry was
        // removed.
        if (dialogusername.contains(username)==true)
        {
            dialogusername.remove(username);
            Save();
        }
    }


    private static void Save() {
        // Both keys are rewritten on every change, each with its own commit, so storage holds the
        // full current lists.
        setString(IDS,ConvertToString(dialogids));
        setString(USERS,ConvertToString(dialogusername));
    }


    /**
     * Writes each entry followed by the separator; for example, ["12", "34"] becomes "12%34%".
     */
    private static String ConvertToString(ArrayList<String> strs) {
        String listString="";
        for (String s : strs)
            listString += s + SPLITER;
        return listString;
    }

    public static void Load() {
        // Must run before any list access, so every public reader and writer calls it first.
        if(!loaded) {
            dialogids = getDataId();
            dialogusername=getDataUsername();
            loaded = true;
        }
    }

    /**
     * Builds a new list from storage on each call and leaves the cached list alone; a missing key
     * gives an empty list.
     */
    public static ArrayList<String> getDataId()
    {
        ArrayList<String> dialogids=new ArrayList<>();
        String ids = getString(IDS);
        if (ids!=null)
        {
            // Splitting "12%34%" gives ["12", "34"], because String.split drops trailing empty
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
        // Returns null for a key that has never been written, and the callers turn that into an
        // empty list.
        return pref.getString(key, null);
    }

    private static void setString(String key, String Value) {
        setupSetting();
        editor.putString(key,Value);
        // commit writes synchronously before returning; its boolean result is ignored.
        editor.commit();
    }

    private static void setupSetting()
    {
        // Binds to the application context on first use, so ApplicationLoader.applicationContext
        // must already be set by then.
        if(pref==null) {
            _context = ApplicationLoader.applicationContext;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }
    }
}
