// Stand-in for the messenger client's ActionBar: a back button that reports item -1 and a title.
package org.mellevex.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.ui.Components.LayoutHelper;

public class ActionBar extends FrameLayout
{
    private final ImageView backButton;
    private final TextView titleTextView;
    private ActionBarMenuOnItemClick actionBarMenuOnItemClick;
    private boolean addToContainer = true;

    public ActionBar(Context context)
    {
        super(context);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        setLayoutParams(LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 56, Gravity.TOP));
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (actionBarMenuOnItemClick != null)
                    actionBarMenuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton, LayoutHelper.createFrame(54, 56, Gravity.LEFT | Gravity.TOP));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(18);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 56, Gravity.LEFT | Gravity.TOP, 72, 0, 0, 0));
    }

    public void setBackButtonImage(int resource)
    {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
    }

    public void setTitle(String value)
    {
        titleTextView.setText(value);
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener)
    {
        actionBarMenuOnItemClick = listener;
    }

    public void setAddToContainer(boolean value)
    {
        addToContainer = value;
    }

    public boolean getAddToContainer()
    {
        return addToContainer;
    }

    /**
     * Empty in this stub, so the bar never changes height; the real ActionBar adds the status-bar
     * height to its own height when this is set.
     */
    public void setOccupyStatusBar(boolean value)
    {
    }

    public void setAllowOverlayTitle(boolean value)
    {
    }

    /**
     * Adds no menu and returns nothing in this stub, unlike the real ActionBar, which creates the
     * bar's menu and returns it.
     */
    public void createMenu()
    {
    }

    public static class ActionBarMenuOnItemClick
    {
        public void onItemClick(int id)
        {
        }
    }
}
