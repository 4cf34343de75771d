// Stand-in for the messenger client's main activity: a stack of fragments whose bottom one shows the
// drawer entries of DrawerListHelper; a tapped entry's id goes to DrawerListHelper.Selected.
package org.mellevex.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.delroid.phongram.R;

import java.util.ArrayList;

import org.mellevex.Pouya.Helper.DrawerListHelper;
import org.mellevex.Pouya.Helper.UrlController;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Adapters.DrawerLayoutAdapter;

public class LaunchActivity extends Activity
{
    public static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        mainFragmentsStack.clear();
        // The home screen here is a plain scrolling list of the drawer entries, where the real
        // activity keeps them in a side drawer beside its first fragment.
        presentFragment(new DrawerFragment());
        if (UrlController.SHOWMSGWELCOME)
        {
            UrlController.ShowDialog(this);
        }
    }

    /**
     * Always returns true in this stub; the real activity passes the fragment to its layout stack,
     * which can refuse it.
     */
    public boolean presentFragment(BaseFragment fragment)
    {
        if (container.getChildCount() > 0)
        {
            container.getChildAt(container.getChildCount() - 1).setVisibility(View.GONE);
        }
        container.addView(fragment.createLayout(this));
        mainFragmentsStack.add(fragment);
        return true;
    }

    /**
     * Closes a fragment above the home one and shows the one below it again.
     */
    public void removeFragment(BaseFragment fragment)
    {
        int index = mainFragmentsStack.indexOf(fragment);
        if (index <= 0)
            return;
        mainFragmentsStack.remove(index);
        container.removeViewAt(index);
        container.getChildAt(container.getChildCount() - 1).setVisibility(View.VISIBLE);
    }

    private static class DrawerFragment extends BaseFragment
    {
        @Override
        public View createView(final Context context)
        {
            actionBar.setTitle(LocaleController.getString("AppName", R.string.AppName));
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (final DrawerLayoutAdapter.Item item : DrawerListHelper.getItems())
            {
                TextView textView = new TextView(context);
                textView.setText(item.text);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                textView.setCompoundDrawablePadding(AndroidUtilities.dp(24));
                textView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
                textView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DrawerListHelper.Selected(item.id, (LaunchActivity) context);
                    }
                });
                list.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
            }
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(list);
            fragmentView = scrollView;
            return fragmentView;
        }
    }
}
