/*
 * Shared helpers for the Robolectric tests. launch resets the singleton MessagesController, signs
 * in user 1 and builds LaunchActivity. user, chat and dialog register records in that same
 * singleton, where screens and controllers look them up by id or username. texts and find walk a
 * view tree depth first, parent before children, and skip hidden subtrees.
 */
package org.mellevex.Pouya;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.mellevex.messenger.MessagesController;
import org.mellevex.messenger.UserConfig;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.LaunchActivity;
import org.robolectric.Robolectric;

/** Starts the host and fills the messenger's data in place of its server. */
public final class Fixtures {
    public static LaunchActivity launch() {
        MessagesController controller = MessagesController.getInstance();
        // The controller is a static singleton, so entries left by an earlier test could otherwise
        // still be found.
        controller.dialogs.clear();
        controller.dialogsFavoriteOnly.clear();
        controller.users.clear();
        controller.chats.clear();
        // The phone digits and username of this user are what DrawerListHelperTest expects to see,
        // formatted, in the report mail.
        UserConfig.setCurrentUser(user(1, "Sara", "sara", "989121234567"));
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    public static BaseFragment top() {
        return LaunchActivity.mainFragmentsStack.get(LaunchActivity.mainFragmentsStack.size() - 1);
    }

    /** The texts of the visible text views below the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree: its children are never visited, even
        // if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // The view's own text comes before its children's texts, which follow in child index
            // order.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The visible view showing the text, with the given type. */
    public static <T extends TextView> T find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The first match in this parent-before-children order wins. The cast is unchecked, so a
        // wrong T fails only where the caller assigns the result.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TLRPC.User user(int id, String firstName, String username, String phone) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = firstName;
        user.username = username;
        user.phone = phone;
        // Registration is keyed by id, so a second user with the same id replaces the first.
        MessagesController.getInstance().users.put(id, user);
        return user;
    }

    public static TLRPC.Chat chat(int id, String title, String username) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = id;
        chat.title = title;
        chat.username = username;
        MessagesController.getInstance().chats.put(id, chat);
        return chat;
    }

    public static TLRPC.TL_dialog dialog(long id) {
        TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
        dialog.id = id;
        // Nothing checks for duplicates, so calling this twice with one id lists two dialogs.
        MessagesController.getInstance().dialogs.add(dialog);
        return dialog;
    }
}
