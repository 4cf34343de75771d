/*
 * Feeds a RecyclerView from a snapshot of MessagesController's dialog list. Reload copies the list
 * and notifies the view, and each bound row is a padded, centred TextView naming its dialog
 * through getName. Until Reload is first called the snapshot is empty, so no rows show.
 */
package org.mellevex.Pouya.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.MessagesController;
import org.mellevex.messenger.support.widget.RecyclerView;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.BaseFragment;

/**
 * One item for each of MessagesController's dialogs, showing the dialog's name; an item's id is its
 * dialog's id.
 */
public class DashoardUserListAdapter extends RecyclerView.Adapter<DashoardUserListAdapter.Holder>
{
    private Context context;
    /**
     * Replaced, not changed, by Reload, so later changes to the controller's list reach the view
     * only at the next Reload.
     */
    private ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();

    public DashoardUserListAdapter(BaseFragment fragment, Context context)
    {
        this.context = context;
    }

    /**
     * Takes the current dialogs and refreshes the list.
     */
    public void Reload()
    {
        dialogs = new ArrayList<>(MessagesController.getInstance().dialogs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return dialogs.size();
    }

    @Override
    public long getItemId(int i)
    {
        return dialogs.get(i).id;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TextView txt = new TextView(context);
        txt.setTextColor(Color.WHITE);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        return new Holder(txt);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i)
    {
        ((TextView) holder.itemView).setText(getName(dialogs.get(i).id));
    }

    /**
     * The user's first name or the chat's title, decoded from the dialog id as Dashboard does; the id
     * itself when neither is known.
     */
    private String getName(long dialogId)
    {
        // The id is split into its low and high 32 bits. For example, 5 gives low part 5, which is
        // user 5. -70 gives low part -70, which is chat 70. (1<<32)|55 gives high part 1, which is
        // chat 55. 9<<32 has a low part of 0 and falls through to its decimal digits, 38654705664.
        int lower_part = (int) dialogId;
        int high_id = (int) (dialogId >> 32);
        if (lower_part != 0)
        {
            TLRPC.Chat chat = null;
            if (high_id == 1)
                chat = MessagesController.getInstance().getChat(lower_part);
            else if (lower_part < 0)
                chat = MessagesController.getInstance().getChat(-lower_part);
            else
            {
                TLRPC.User user = MessagesController.getInstance().getUser(lower_part);
                if (user != null)
                    return user.first_name;
            }
            // A chat that is not loaded falls back to the numeric id, just as an unknown user
            // does.
            if (chat != null)
                return chat.title;
        }
        return String.valueOf(dialogId);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {
        Holder(TextView itemView)
        {
            super(itemView);
        }
    }
}
