// Stand-in for the messenger client's BaseFragment: a screen that LaunchActivity shows with its action bar.
package org.mellevex.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.mellevex.ui.LaunchActivity;

public abstract class BaseFragment
{
    protected ActionBar actionBar;
    protected View fragmentView;
    protected Bundle arguments;
    private LaunchActivity parentActivity;

    public BaseFragment()
    {
    }

    public BaseFragment(Bundle args)
    {
        arguments = args;
    }

    public abstract View createView(Context context);

    public Bundle getArguments()
    {
        return arguments;
    }

    public boolean presentFragment(BaseFragment fragment)
    {
        return parentActivity.presentFragment(fragment);
    }

    public void finishFragment()
    {
        parentActivity.removeFragment(this);
    }

    /**
     * Builds the action bar and the view for the activity that shows this fragment; the action bar goes
     * above the view unless the fragment added it itself.
     */
    public View createLayout(LaunchActivity activity)
    {
        parentActivity = activity;
        actionBar = new ActionBar(activity);
        createView(activity);
        if (!actionBar.getAddToContainer())
            return fragmentView;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar);
        layout.addView(fragmentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }
}
