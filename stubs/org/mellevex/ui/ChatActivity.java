// Stand-in for the messenger client's chat screen: it shows which chat its arguments name.
package org.mellevex.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.mellevex.ui.ActionBar.BaseFragment;

public class ChatActivity extends BaseFragment
{
    public ChatActivity(Bundle args)
    {
        super(args);
    }

    @Override
    public View createView(Context context)
    {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(arguments.toString());
        fragmentView = textView;
        return fragmentView;
    }
}
