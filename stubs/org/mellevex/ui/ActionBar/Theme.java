// Stand-in for the messenger client's Theme: the default colours of the keys that the code asks for.
package org.mellevex.ui.ActionBar;

import java.util.HashMap;

public class Theme
{
    private static final HashMap<String, Integer> defaultColors = new HashMap<>();

    static
    {
        defaultColors.put("actionBarDefault", 0xff527da3);
        defaultColors.put("avatar_backgroundInProfileBlue", 0xff5085b1);
    }

    public static int getColor(String key)
    {
        Integer color = defaultColors.get(key);
        return color != null ? color : 0xff000000;
    }
}
