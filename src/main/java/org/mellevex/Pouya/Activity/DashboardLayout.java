/*
 * A FrameLayout that builds its own content: an inner frame holding a 200-tall header with the
 * dashbg background, with the current user's round avatar inside it near the right edge. Each of
 * the three constructors calls init, so the same views appear whether the layout is created in
 * code or inflated from XML.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Helper.AnimationHelper;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.UserConfig;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.Theme;
import org.mellevex.ui.Components.AvatarDrawable;
import org.mellevex.ui.Components.BackupImageView;
import org.mellevex.ui.Components.LayoutHelper;

public class DashboardLayout extends FrameLayout
{
    public DashboardLayout(@NonNull Context context)
    {
        super(context);
        init();
    }

    public DashboardLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public DashboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }



    public void init()
    {
        FrameLayout framelayout = new FrameLayout(getContext());
        addView(framelayout);

        FrameLayout frameHeader = new FrameLayout(getContext());
        frameHeader.setBackgroundResource(R.drawable.dashbg);

        BackupImageView avatar = new BackupImageView(getContext());
        avatar.setRoundRadius(AndroidUtilities.dp(126));

        // photo stays null when the user has no profile photo, leaving the AvatarDrawable as the
        // image source.
        TLRPC.FileLocation photo = null;
        if (UserConfig.getCurrentUser().photo != null)
        {
            photo = UserConfig.getCurrentUser().photo.photo_big;
        }

        AvatarDrawable avatarDrawable = new AvatarDrawable(UserConfig.getCurrentUser());

        AnimationHelper.CreateZoomin(avatar);

        avatarDrawable.setColor(Theme.getColor("avatar_backgroundInProfileBlue"));

        avatar.setImage(photo, "100_100", avatarDrawable);

        // Gravity.RIGHT is absolute, so even in right-to-left layouts the avatar stays 35 from the
        // physical right edge, vertically centred in the 200-tall header.
        frameHeader.addView(avatar,LayoutHelper.createFrame(100, 100, Gravity.RIGHT | Gravity.CENTER_VERTICAL,0,0,35,0));

        framelayout.addView(frameHeader, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,200, Gravity.TOP));

        // Because these params are set here, a plain addView without params makes this layout fill
        // its parent.
        setLayoutParams(LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
    }
}
