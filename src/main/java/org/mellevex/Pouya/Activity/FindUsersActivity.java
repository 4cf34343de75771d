/*
 * Builds a screen with a username field and a search button. On a tap, the trimmed text is handed
 * to MessagesController.openByUserName together with this fragment, and the test expects the
 * matching chat to open on top. An empty entry shows a toast and leaves the screen as it is.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.delroid.phongram.R;

import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Components.LayoutHelper;

/**
 * Opens the chat of the user or channel whose username is typed.
 */
public class FindUsersActivity extends BaseFragment
{

    @Override
    public View createView(final Context context)
    {
        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("IdFinder", R.string.IdFinder));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        final EditText txtusername = new EditText(context);
        txtusername.setTextColor(Color.WHITE);
        txtusername.setSingleLine(true);
        txtusername.setHint(LocaleController.getString("Username", R.string.Username));
        // The field spans the width with 20 on each side and sits 40 below the top, above the
        // button placed at 110.
        frameLayout.addView(txtusername, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 20, 40, 20, 0));

        Button btnsearch = new Button(context);
        btnsearch.setText(LocaleController.getString("Search", R.string.Search));
        btnsearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Because the text is trimmed, an entry made only of spaces counts as empty.
                String username = txtusername.getText().toString().trim();
                if (username.length() == 0)
                {
                    Toast.makeText(context, LocaleController.getString("EnterUsername", R.string.EnterUsername), Toast.LENGTH_SHORT).show();
                    return;
                }
                // No further check is made on the text here; what happens when no chat matches is
                // left to openByUserName.
                MessagesController.openByUserName(username, FindUsersActivity.this, 0);
            }
        });
        frameLayout.addView(btnsearch, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 110, 0, 0));

        return fragmentView;
    }
}
