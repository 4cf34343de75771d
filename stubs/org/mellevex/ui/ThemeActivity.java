// Stand-in for the messenger client's theme screen: its title and an empty page.
package org.mellevex.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.delroid.phongram.R;

import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.BaseFragment;

public class ThemeActivity extends BaseFragment
{
    @Override
    public View createView(Context context)
    {
        actionBar.setTitle(LocaleController.getString("Themes", R.string.Themes));
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
