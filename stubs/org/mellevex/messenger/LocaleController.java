// Stand-in for the messenger client's LocaleController: text comes from the app's own string resources.
package org.mellevex.messenger;

public class LocaleController
{
    public static boolean isRTL = false;

    public static String getString(String key, int res)
    {
        return ApplicationLoader.applicationContext.getString(res);
    }
}
