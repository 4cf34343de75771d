// Stand-in for the messenger client's ChatObject: a negative low part of a dialog id names a chat.
package org.mellevex.messenger;

import org.mellevex.tgnet.TLRPC;

public class ChatObject
{
    public static TLRPC.Chat getChatByDialog(long dialog_id)
    {
        int lower_id = (int) dialog_id;
        if (lower_id < 0)
        {
            return MessagesController.getInstance().getChat(-lower_id);
        }
        return null;
    }
}
