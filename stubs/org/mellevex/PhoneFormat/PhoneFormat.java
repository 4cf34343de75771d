// Stand-in for the messenger client's PhoneFormat: formatting is handed to libphonenumber.
package org.mellevex.PhoneFormat;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneFormat
{
    private static final PhoneFormat Instance = new PhoneFormat();

    public static PhoneFormat getInstance()
    {
        return Instance;
    }

    /**
     * Formats a number given as digits with its country code, without the leading "+"; text that is no
     * phone number comes back as it was.
     */
    public String format(String orig)
    {
        if (orig == null || !orig.matches("[0-9]+"))
            return orig;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try
        {
            return util.format(util.parse("+" + orig, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).substring(1);
        } catch (NumberParseException e)
        {
            return orig;
        }
    }
}
