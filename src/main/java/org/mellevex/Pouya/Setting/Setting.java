/*
 * Stores the answering-machine flag in a private SharedPreferences file. Each getter and setter
 * refreshes the shared pref field through setupSetting before use, so callers need no separate
 * setup call.
 */
package org.mellevex.Pouya.Setting;

import android.content.Context;
import android.content.SharedPreferences;

import org.mellevex.messenger.ApplicationLoader;

/**
 * The app's own settings, kept in the "setting" preferences file.
 */
public class Setting
{
    private static final String ANSWERING_MACHINE = "answeringmachine";
    private static String PREF_NAME = "setting";
    /**
     * Package-visible, and reassigned on every access by setupSetting.
     */
    static SharedPreferences pref;
    static int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Off until it is set.
     */
    public static boolean getAnsweringMachine()
    {
        setupSetting();
        return pref.getBoolean(ANSWERING_MACHINE, false);
    }

    public static void setAnsweringMachine(boolean active)
    {
        setupSetting();
        // commit writes before it returns, so a read straight afterwards sees the new value.
        pref.edit().putBoolean(ANSWERING_MACHINE, active).commit();
    }

    private static void setupSetting()
    {
        pref = ApplicationLoader.applicationContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }
}
