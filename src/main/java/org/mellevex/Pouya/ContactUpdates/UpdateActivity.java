/*
 * Builds a scrolling list of the changes held in ContactStore, one row each. A row names the user,
 * the change's message, for some types the old and new values, and the date. The update
 * notification is dismissed as soon as the screen is built. With no recorded changes, a single
 * placeholder row is shown.
 */
package org.mellevex.Pouya.ContactUpdates;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.delroid.phongram.R;

import java.util.List;

import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.tgnet.TLRPC;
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

        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("ContactsChanges", R.string.ContactsChanges));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // A new helper is made on each build, and the list arrives newest first.
        List<UpdateModel> updates = new ContactStore().getUpdates();
        for (UpdateModel update : updates) {
            TLRPC.User user = MessagesController.getInstance().getUser(update.getUserId());
            // Falls back to the numeric user id when MessagesController does not have that user
            // loaded.
            String text = user != null ? user.first_name : String.valueOf(update.getUserId());
            // getMessage yields a string resource id, so the text is looked up through the
            // context.
            text += "\n" + context.getString(update.getMessage());
            // Name and phone changes show the old and the new value.
            if (update.getType() == 2 || update.getType() == 4)
                text += ": " + update.getOldValue() + " → " + update.getNewValue();
            text += "\n" + update.getChangeDate();
            list.addView(ScreenHelper.CreateRow(context, text));
        }
        if (updates.isEmpty()) {
            list.addView(ScreenHelper.CreateRow(context, LocaleController.getString("NoContactsChanges", R.string.NoContactsChanges)));
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        fragmentView = scrollView;
        return fragmentView;
    }
}
