package org.mellevex.Pouya.Helper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.delroid.phongram.R;

import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.ui.ActionBar.ActionBar;
import org.mellevex.ui.ActionBar.BaseFragment;

/**
 * The parts that the add-on's screens share: the action bar and the list row.
 */
public class ScreenHelper
{
    /**
     * Gives the action bar its title and the back button, which closes the screen.
     */
    public static void SetupActionBar(final BaseFragment fragment, ActionBar actionBar, String title)
    {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick()
        {
            @Override
            public void onItemClick(int id)
            {
                if (id == -1)
                {
                    fragment.finishFragment();
                }
            }
        });
    }

    public static TextView CreateRow(Context context, String text)
    {
        TextView txt = new TextView(context);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(16);
        txt.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(14), AndroidUtilities.dp(16), AndroidUtilities.dp(14));
        txt.setText(text);
        return txt;
    }
}
