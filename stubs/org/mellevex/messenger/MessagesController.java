// Stand-in for the messenger client's MessagesController. Its server is not rebuilt: a run fills the
// dialogs, users and chats in its place.
package org.mellevex.messenger;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.ChatActivity;

public class MessagesController
{
    private static final MessagesController Instance = new MessagesController();

    public final ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();
    public final ArrayList<TLRPC.TL_dialog> dialogsFavoriteOnly = new ArrayList<>();
    public final HashMap<Integer, TLRPC.User> users = new HashMap<>();
    public final HashMap<Integer, TLRPC.Chat> chats = new HashMap<>();

    public static MessagesController getInstance()
    {
        return Instance;
    }

    public TLRPC.TL_dialog getDialog(long id)
    {
        for (TLRPC.TL_dialog dialog : dialogs)
        {
            if (dialog.id == id)
                return dialog;
        }
        return null;
    }

    public TLRPC.User getUser(Integer id)
    {
        return users.get(id);
    }

    public TLRPC.Chat getChat(Integer id)
    {
        return chats.get(id);
    }

    /**
     * Opens the chat of the user or chat known under this username; nothing found opens nothing.
     */
    public static void openByUserName(String username, BaseFragment fragment, int type)
    {
        if (username == null || fragment == null)
            return;
        Bundle args = new Bundle();
        for (TLRPC.User user : getInstance().users.values())
        {
            if (username.equalsIgnoreCase(user.username))
                args.putInt("user_id", user.id);
        }
        for (TLRPC.Chat chat : getInstance().chats.values())
        {
            if (args.isEmpty() && username.equalsIgnoreCase(chat.username))
                args.putInt("chat_id", chat.id);
        }
        if (!args.isEmpty())
            fragment.presentFragment(new ChatActivity(args));
    }
}
