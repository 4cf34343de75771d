package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Controllers.FavoriteController;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.ChatObject;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.ActionBar;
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
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("FavoriteChannels", R.string.FavoriteChannels));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick()
        {
            @Override
            public void onItemClick(int id)
            {
                if (id == -1)
                {
                    finishFragment();
                }
            }
        });

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (TLRPC.TL_dialog dialog : MessagesController.getInstance().dialogs)
        {
            final TLRPC.Chat chat = ChatObject.getChatByDialog(dialog.id);
            if (chat == null || !FavoriteController.Is(dialog))
                continue;
            TextView txt = CreateRow(context, chat.title);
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
        if (list.getChildCount() == 0)
        {
            list.addView(CreateRow(context, LocaleController.getString("NoFavoriteChannels", R.string.NoFavoriteChannels)));
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        fragmentView = scrollView;
        return fragmentView;
    }

    private static TextView CreateRow(Context context, String text)
    {
        TextView txt = new TextView(context);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(16);
        txt.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(14), AndroidUtilities.dp(16), AndroidUtilities.dp(14));
        txt.setText(text);
        return txt;
    }
}
