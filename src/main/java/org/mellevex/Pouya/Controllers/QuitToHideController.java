/*
 * Holds a saved list of dialogs in the preferences file "quittohide", each given by its dialog id
 * as decimal text or by its chat username. Load fills two static lists from preferences the first
 * time any public method runs. Queries then read only those lists, and each add or Remove edits
 * them and, when something changed, rewrites both entries through Save. For a full dialog, the id
 * is checked first and the chat's username second, using ChatObject.getChatByDialog. All state is
 * static, so every caller shares one copy.
 */
package org.mellevex.Pouya.Controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.ChatObject;
import org.mellevex.tgnet.TLRPC;

public class QuitToHideController {

    private static final String IDS = "ids";
    private static final String SPLITER = "%";
    private static final String USERS = "usernames";
    static Context _context;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    private static String PREF_NAME = "quittohide";
    /**
     * Once true, the lists are never reread, and they stay the source of truth for the rest of the
     * process.
     */
    private static boolean loaded = false;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static ArrayList<String> dialogids = new ArrayList<>();
    private static ArrayList<String> dialogusername = new ArrayList<>();

    public static boolean Is(TLRPC.TL_dialog dialog) {
        boolean result = false;
        Load();
        // Skips the chat lookup entirely when nothing is listed.
        if (dialogids.size() != 0 || dialogusername.size() != 0) {
            if (dialogids.contains(String.valueOf(dialog.id))) {
                result = true;
            } else {
                // The username fallback lets a dialog match by its chat's public name even when
                // its id was never added.
                TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
                if (chat != null && chat.username != null && chat.username.length() > 0) {
                    if (dialogusername.contains(chat.username)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public static boolean Is(Long dialogid) {
        Load();
        // The Long is turned into the same decimal text used when storing, so 12 matches a stored
        // "12".
        return dialogids.size() != 0 && dialogids.contains(String.valueOf(dialogid));
    }

    public static boolean Is(String username) {
        Load();
        return dialogusername.size() != 0 && dialogusername.contains(username);
    }

    public static void add(TLRPC.TL_dialog dialog) {
        Load();
        // An id that is already present skips the username step as well as the save.
        if (!dialogids.contains(String.valueOf(dialog.id))) {
            dialogids.add(String.valueOf(dialog.id));
            TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
            if (chat != null && chat.username != null && chat.username.length() > 0) {
                if (!dialogusername.contains(chat.username)) {
                    dialogusername.add(chat.username);
                }
            }
            Save();
        }
    }

    public static void add(Long dialogid) {
        Load();
        if (!dialogids.contains(String.valueOf(dialogid))) {
            dialogids.add(String.valueOf(dialogid));
            Save();
        }
    }

    public static void add(String username) {
        Load();
        if (!dialogusername.contains(username)) {
            dialogusername.add(username);
            Save();
        }
    }

    /**
     * Both the id and the chat's username are removed, and the save runs whether or not either was
     * present.
     */
    public static void Remove(TLRPC.TL_dialog dialog) {
        Load();
        if (dialogids.contains(String.valueOf(dialog.id))) {
            dialogids.remove(String.valueOf(dialog.id));
        }
        TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
        if (chat != null && chat.username != null && chat.username.length() > 0) {
            if (dialogusername.contains(chat.username)) {
                dialogusername.remove(chat.username);
            }
        }
        Save();
    }

    public static void Remove(Long dialogid) {
        Load();
        if (dialogids.contains(String.valueOf(dialogid))) {
            dialogids.remove(String.valueOf(dialogid));
            Save();
        }
    }

    public static void Remove(String username) {
        Load();
        if (dialogusername.contains(username)) {
            dialogusername.remove(username);
            Save();
        }
    }

    /**
     * Writes ids and then usernames, each with its own commit.
     */
    private static void Save() {
        setString(IDS, ConvertToString(dialogids));
        setString(USERS, ConvertToString(dialogusername));
    }

    // Lists are stored as one string, each entry followed by the separator
    private static String ConvertToString(ArrayList<String> strs) {
        String listString = "";
        // Each entry is followed by "%", so ["5", "7"] becomes "5%7%".
        for (String s : strs) {
            listString += s + SPLITER;
        }
        return listString;
    }

    public static void Load() {
        if (!loaded) {
            dialogids = getDataId();
            dialogusername = getDataUsername();
            loaded = true;
        }
    }

    public static ArrayList<String> getDataId() {
        ArrayList<String> dialogids = new ArrayList<>();
        String ids = getString(IDS);
        if (ids != null) {
            // Trailing empty pieces are dropped by split, so "5%7%" reads back as the entries 5
            // and 7.
            ArrayList<String> myList = new ArrayList<>(Arrays.asList(ids.split(SPLITER)));
            dialogids.addAll(myList);
        }
        return dialogids;
    }

    public static ArrayList<String> getDataUsername() {
        ArrayList<String> usernames = new ArrayList<>();
        String names = getString(USERS);
        if (names != null) {
            ArrayList<String> myList = new ArrayList<>(Arrays.asList(names.split(SPLITER)));
            usernames.addAll(myList);
        }
        return usernames;
    }

    private static String getString(String key) {
        setupSetting();
        return pref.getString(key, null);
    }

    private static void setString(String key, String Value) {
        setupSetting();
        editor.putString(key, Value);
        // commit blocks until the value is written.
        editor.commit();
    }

    /**
     * Opens the preferences file on first use and reuses one editor.
     */
    private static void setupSetting() {
        // Opens the preferences file and its editor on the first read or write; the application
        // context must be available by then.
        if (pref == null) {
            _context = ApplicationLoader.applicationContext;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }
    }

}
