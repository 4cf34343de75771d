// Stand-in for the messenger client's UserConfig: setCurrentUser takes the place of signing in.
package org.mellevex.messenger;

import org.mellevex.tgnet.TLRPC;

public class UserConfig
{
    private static TLRPC.User currentUser;

    public static TLRPC.User getCurrentUser()
    {
        return currentUser;
    }

    public static void setCurrentUser(TLRPC.User user)
    {
        currentUser = user;
    }
}
