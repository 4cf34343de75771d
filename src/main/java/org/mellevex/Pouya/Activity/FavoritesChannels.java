/*
 * Builds a scrolling column with one tappable row for each dialog of MessagesController that both
 * resolves to a chat through ChatObject and is marked by FavoriteController. Rows follow the order
 * in which the controller holds its dialogs. Tapping a row opens ChatActivity with the chat's id
 * as its only argument. When no dialog passes both checks, a single placeholder row is shown
 * instead.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Controllers.FavoriteController;
import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.messenger.ChatObject;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.ChatActivity;

/**
 * The favorite dialogs that are chats or channels, one row each; a tap opens the chat.
 */
public class FavoritesChannels extends BaseFragment
{

    @Override
    public View createView(final Context context)
    {
        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("FavoriteChannels", R.string.FavoriteChannels));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (TLRPC.TL_dialog dialog : MessagesController.getInstance().dialogs)
        {
            // Declared final so the click listener below can capture the chat of this iteration.
            final TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
            // Dialogs that do not resolve to a chat, such as those of users, are skipped even when
            // they are marked as favorites.
            if (chat == null || !FavoriteController.Is(dialog))
                continue;
            TextView txt = ScreenHelper.CreateRow(context, chat.title);
            txt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Bundle args = new Bundle();
                    args.putInt("chat_id", chat.id);
                    presentFragment(new ChatActivity(args));
                }
            });
            list.addView(txt);
        }
        // The count is taken after the loop, so the placeholder appears only when no row was
        // added; it gets no click listener.
        if (list.getChildCount() == 0)
        {
            list.addView(ScreenHelper.CreateRow(context, LocaleController.getString("NoFavoriteChannels", R.string.NoFavoriteChannels)));
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        fragmentView = scrollView;
        return fragmentView;
    }
}
