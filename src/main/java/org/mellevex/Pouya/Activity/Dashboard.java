/*
 * Shows the current user's avatar and name at the top, with a horizontal list from
 * DashoardUserListAdapter beneath them. Tapping a list item decodes the item's 64-bit id into chat
 * arguments and opens a ChatActivity on top of this fragment. The user data comes from
 * UserConfig.getCurrentUser(), read once while the view is built.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Adapter.DashoardUserListAdapter;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.UserConfig;
import org.mellevex.messenger.support.widget.LinearLayoutManager;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.ActionBar;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.ActionBar.Theme;
import org.mellevex.ui.ChatActivity;
import org.mellevex.ui.Components.AvatarDrawable;
import org.mellevex.ui.Components.BackupImageView;
import org.mellevex.ui.Components.LayoutHelper;
import org.mellevex.ui.Components.RecyclerListView;

public class Dashboard extends BaseFragment
{

    private final static int done_button = 1;

    @Override
    public View createView(final Context context)
    {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);

        actionBar.setTitle(LocaleController.getString("DashBoard",R.string.DashBoard));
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
        actionBar.createMenu();


        fragmentView = new FrameLayout(context);

        FrameLayout frameLayout = (FrameLayout) fragmentView;

        FrameLayout dashavatar = new FrameLayout(context);

        frameLayout.addView(dashavatar,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 300,Gravity.TOP,0,0,0,0));

        BackupImageView avatar = new BackupImageView(context);
        avatar.setRoundRadius(AndroidUtilities.dp(126));

        // photo stays null when the user has no profile photo, leaving the AvatarDrawable as the
        // only image source for setImage.
        TLRPC.FileLocation photo = null;
        if (UserConfig.getCurrentUser().photo != null)
        {
            photo = UserConfig.getCurrentUser().photo.photo_big;
        }

        AvatarDrawable avatarDrawable = new AvatarDrawable(UserConfig.getCurrentUser());
        avatarDrawable.setColor(Theme.getColor("avatar_backgroundInProfileBlue"));

        avatar.setImage(photo,"200_200", avatarDrawable);

        TextView txtname = new TextView(context);
        txtname.setTextColor(Color.WHITE);
        txtname.setTextSize(17);

        // Falls back to the username when first_name is null.
        if(UserConfig.getCurrentUser().first_name != null)
            txtname.setText(UserConfig.getCurrentUser().first_name);
        else
            txtname.setText(UserConfig.getCurrentUser().username);

        // The avatar is 200 tall at top margin 35 and ends at 235, so the name at 250 sits just
        // below it. Both fit inside the 300-tall top block, and the list starts at 300.
        frameLayout.addView(txtname,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP,0,250,0,0));

        frameLayout.addView(avatar, LayoutHelper.createFrame(200, 200, Gravity.CENTER_HORIZONTAL|Gravity.TOP,0,35,0,0));

        RecyclerListView listofusers = new RecyclerListView(context)
        {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e)
            {
                // Tells the enclosing views not to intercept touches, so horizontal drags reach
                // this list instead of a scrolling parent. The parent and grandparent are
                // null-checked before use.
                if (getParent() != null && getParent().getParent() != null)
                {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onInterceptTouchEvent(e);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context)
        {
            @Override
            public boolean supportsPredictiveItemAnimations()
            {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // In right-to-left locales the list is reversed, so the first item sits at the right edge.
        layoutManager.setReverseLayout(LocaleController.isRTL);
        listofusers.setLayoutManager(layoutManager);

        final DashoardUserListAdapter userlistadapter = new DashoardUserListAdapter(this,context);

        listofusers.setAdapter(userlistadapter);
        userlistadapter.Reload();

        listofusers.setOnItemClickListener(new RecyclerListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int i)
            {

                long itemId = userlistadapter.getItemId(i);
                Bundle args = new Bundle();
                // The item id packs two ints: the low 32 bits go to lower_part and the high 32
                // bits to high_id. Worked cases: 7L<<32 gives low 0 and high 7, so enc_id 7. 42
                // gives user_id 42. -5 has low -5 and high -1, so chat_id 5. High 1 with low 9
                // gives chat_id 9.
                int lower_part = (int)itemId;
                int high_id = (int)(itemId >> 32);
                if (lower_part == 0) {
                    args.putInt("enc_id", high_id);
                } else {
                    if (high_id == 1) {
                        args.putInt("chat_id", lower_part);
                    } else {
                        // lower_part is non-zero in this branch, so one of these two checks always
                        // sets an id.
                        if (lower_part > 0) {
                            args.putInt("user_id", lower_part);
                        } else if (lower_part < 0) {
                            args.putInt("chat_id", -lower_part);
                        }
                    }
                }

                presentFragment(new ChatActivity(args));
            }
        });
        frameLayout.addView(listofusers, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP,0,300,0,0));

        return fragmentView;
    }
}
