/*
 * Shows one row whose label reflects the answering-machine flag stored in Setting. Each tap writes
 * the opposite of the stored value and then redraws the label from storage. Because the label is
 * always read back rather than tracked locally, it stays in step with the stored flag.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.Pouya.Setting.Setting;
import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Components.LayoutHelper;

/**
 * The app's own settings: a row for the answering machine that shows on or off, toggled by a tap.
 */
public class HomeSettingsActivity extends BaseFragment
{

    @Override
    public View createView(final Context context)
    {
        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("Settings", R.string.Settings));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        // Created blank; ShowAnsweringMachine fills in the text straight away.
        final TextView txtanswering = ScreenHelper.CreateRow(context, "");
        ShowAnsweringMachine(txtanswering);
        txtanswering.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The current value is read at tap time, so two taps in a row turn the flag on and
                // then off again.
                Setting.setAnsweringMachine(!Setting.getAnsweringMachine());
                ShowAnsweringMachine(txtanswering);
            }
        });
        frameLayout.addView(txtanswering, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        return fragmentView;
    }

    private static void ShowAnsweringMachine(TextView txt)
    {
        String state = Setting.getAnsweringMachine() ? LocaleController.getString("On", R.string.On) : LocaleController.getString("Off", R.string.Off);
        // Gives, for example, "Answering machine: Off" before the first toggle, since the stored
        // flag defaults to false.
        txt.setText(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine) + ": " + state);
    }
}
