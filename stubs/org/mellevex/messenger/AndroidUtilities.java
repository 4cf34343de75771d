// Stand-in for the messenger client's AndroidUtilities: dp conversion, tablet check and the asset font cache.
package org.mellevex.messenger;

import android.graphics.Typeface;

import java.util.HashMap;

public class AndroidUtilities
{
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static int dp(float value)
    {
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }

    public static boolean isTablet()
    {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static Typeface getTypeface(String assetPath)
    {
        synchronized (typefaceCache)
        {
            if (!typefaceCache.containsKey(assetPath))
            {
                // Nothing here catches a failure to load the font, unlike the messenger client's
                // version, which returns null when loading fails.
                typefaceCache.put(assetPath, Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath));
            }
            return typefaceCache.get(assetPath);
        }
    }
}
