package org.mellevex.Pouya.ContactUpdates;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.delroid.phongram.R;

import java.util.List;

import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.ActionBar;
import org.mellevex.ui.ActionBar.BaseFragment;

/**
 * Lists the contact changes that ContactStore recorded, newest first.
 */
public class UpdateActivity extends BaseFragment {

    public UpdateActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        UpdateNotificationUtil.dismissNotification();

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ContactsChanges", R.string.ContactsChanges));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        List<UpdateModel> updates = new ContactStore().getUpdates();
        for (UpdateModel update : updates) {
            TLRPC.User user = MessagesController.getInstance().getUser(update.getUserId());
            String text = user != null ? user.first_name : String.valueOf(update.getUserId());
            text += "\n" + context.getString(update.getMessage());
            // Name and phone changes show the old and the new value.
            if (update.getType() == 2 || update.getType() == 4)
                text += ": " + update.getOldValue() + " → " + update.getNewValue();
            text += "\n" + update.getChangeDate();
            list.addView(createRow(context, text));
        }
        if (updates.isEmpty()) {
            list.addView(createRow(context, LocaleController.getString("NoContactsChanges", R.string.NoContactsChanges)));
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        fragmentView = scrollView;
        return fragmentView;
    }

    private TextView createRow(Context context, String text) {
        TextView txt = new TextView(context);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(15);
        txt.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        txt.setText(text);
        return txt;
    }
}
