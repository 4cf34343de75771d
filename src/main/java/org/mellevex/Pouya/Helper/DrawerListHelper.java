/*
 * Builds the extra navigation-drawer entries and carries out the action for a tapped entry.
 * getItems creates DrawerLayoutAdapter.Item objects, each with an integer id, a localized label
 * and an icon; Selected switches on that same id. Selected either pushes a new fragment onto the
 * LaunchActivity or opens a username held in UrlController through MessagesController. It can also
 * run one of two private actions: a confirm-then-toggle dialog for the answering-machine setting,
 * or an email chooser prefilled with the current user's phone and username. getCartoonIconList
 * lazily builds one shared map from each regular menu icon to its alternate cartoon drawable.
 */
package org.mellevex.Pouya.Helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.delroid.phongram.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.mellevex.PhoneFormat.PhoneFormat;
import org.mellevex.Pouya.Activity.AboutUsActivity;
import org.mellevex.Pouya.Activity.CachCleaner;
import org.mellevex.Pouya.Activity.FavoritesChannels;
import org.mellevex.Pouya.Activity.FindUsersActivity;
import org.mellevex.Pouya.Activity.HomeSettingsActivity;
import org.mellevex.Pouya.Activity.ProfileMaker;
import org.mellevex.Pouya.ContactUpdates.UpdateActivity;
import org.mellevex.Pouya.Setting.Setting;
import org.mellevex.messenger.LocaleController;
import org.mellevex.messenger.MessagesController;
import org.mellevex.messenger.UserConfig;
import org.mellevex.tgnet.TLRPC;
import org.mellevex.ui.ActionBar.AlertDialog;
import org.mellevex.ui.Adapters.DrawerLayoutAdapter;
import org.mellevex.ui.LaunchActivity;
import org.mellevex.ui.ThemeActivity;

public class DrawerListHelper {
    /**
     * Lazily filled cache for getCartoonIconList. It is null until the first call, and after that
     * the same map instance is returned on every call.
     */
    private static HashMap<Integer,Integer> iconhashmap;
//---------------------------------------------------------------------------------[items]-----
    public static ArrayList<DrawerLayoutAdapter.Item> getItems() {
        // A new list is built on each call, so a caller that edits the returned list does not
        // change what later calls return.
        ArrayList<DrawerLayoutAdapter.Item> items = new ArrayList<>();
        // The first argument is the id that Selected switches on. Ids 6 (Contacts) and 10 (Calls)
        // have no case there, so they fall to its default and do nothing in that method.
        items.add(new DrawerLayoutAdapter.Item(6, LocaleController.getString("Contacts", R.string.Contacts), R.drawable.menu_contacts));
        items.add(new DrawerLayoutAdapter.Item(10, LocaleController.getString("Calls", R.string.Calls), R.drawable.menu_calls));
        items.add(new DrawerLayoutAdapter.Item(51, LocaleController.getString("AppsOnlineTheme", R.string.AppsOnlineTheme), R.drawable.menu_online_theme));
        items.add(new DrawerLayoutAdapter.Item(52, LocaleController.getString("FixReport", R.string.FixReport), R.drawable.menu_reportfix));
     items.add(new DrawerLayoutAdapter.Item(55, LocaleController.getString("profilemaker", R.string.profilemaker), R.drawable.menu_profilemaker));
        items.add(new DrawerLayoutAdapter.Item(56, LocaleController.getString("Themes", R.string.Themes), R.drawable.menu_theme));
        items.add(new DrawerLayoutAdapter.Item(57, LocaleController.getString("ContactsChanges", R.string.ContactsChanges), R.drawable.menu_user_changes));
        items.add(new DrawerLayoutAdapter.Item(58, LocaleController.getString("IdFinder", R.string.IdFinder), R.drawable.menu_search));
        items.add(new DrawerLayoutAdapter.Item(59, LocaleController.getString("CacheCleaner", R.string.CacheCleaner), R.drawable.menu_cleaner));
        items.add(new DrawerLayoutAdapter.Item(61, LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), R.drawable.menu_answer));
        // Support entries are added only when the support username is non-empty and the support
        // flag is on. With UrlController's initial values, both checks pass and the list has 12
        // entries; if either check fails, it has the 10 unconditional ones.
        if (UrlController.SupportUsername.length() > 0 && UrlController.SupportEnabeld) {
            items.add(new DrawerLayoutAdapter.Item(53, LocaleController.getString("AppSupport", R.string.AppSupport), R.drawable.menu_support));
            // Because this check is nested, id 54 can only be added after id 53. An empty
            // SupportProgrammer drops only this entry and leaves 11 items.
            if (UrlController.SupportProgrammer.length() > 0 && UrlController.SupportEnabeld) {
                items.add(new DrawerLayoutAdapter.Item(54, LocaleController.getString("AvatarProfileMaker", R.string.AvatarProfileMaker), R.drawable.menu_programmer));
                return items;
            }
        }
        return items;
    }
//---------------------------------------------------------------------------------[Selected]-----
    public static void Selected(int id,LaunchActivity launchActivity) {
        // Each case either presents a new fragment, calls one of the private actions below, or
        // opens a UrlController username. Unknown ids reach the default and do nothing.
        switch (id){
            case 50:
                launchActivity.presentFragment(new FavoritesChannels());
                break;
            case 51:
                // Opens the configured channel from the top fragment of mainFragmentsStack. This
                // needs a non-empty stack: with zero fragments, size() - 1 is -1 and get throws.
                MessagesController.openByUserName(UrlController.ThemeChannel, LaunchActivity.mainFragmentsStack.get(LaunchActivity.mainFragmentsStack.size() - 1), 1);
                break;
            case 52:
                FixReport(launchActivity);
                break;
            case 53:
                // Same pattern as id 51, using the support username instead of the theme channel.
                // It is reachable from the drawer only when getItems added id 53.
                MessagesController.openByUserName(UrlController.SupportUsername, LaunchActivity.mainFragmentsStack.get(LaunchActivity.mainFragmentsStack.size() - 1), 1);
                break;
            case 54:
                // Opens SupportProgrammer the same way. It has the same non-empty stack
                // requirement as the cases above.
                MessagesController.openByUserName(UrlController.SupportProgrammer, LaunchActivity.mainFragmentsStack.get(LaunchActivity.mainFragmentsStack.size() - 1), 1);
                break;
            case 57:
                launchActivity.presentFragment(new UpdateActivity(null));
                break;
            case 58:
                launchActivity.presentFragment(new FindUsersActivity());
                break;
            case 59:
                launchActivity.presentFragment(new CachCleaner());
                break;
            case 55:
                launchActivity.presentFragment(new ProfileMaker());
                break;
            case 60:
                launchActivity.presentFragment(new HomeSettingsActivity());
                break;
            case 56:
                launchActivity.presentFragment(new ThemeActivity());
                break;
            case 61:
                AnsweringMachine(launchActivity);
                break;
            case 62:
                launchActivity.presentFragment(new AboutUsActivity());
                break;
            default:
                break;
        }
    }
//---------------------------------------------------------------------------------[AnsweringMachine]-----
    private static void AnsweringMachine(final Context context) {

        // The first dialog only asks for confirmation. The setting changes only if OK is pressed,
        // and a second dialog then reports the new state.
        String message = LocaleController.getString("AnsweringMachineactivequestion", R.string.AnsweringMachineactivequestion);
        String answering = LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(answering);
        builder.setMessage(message);
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK).toUpperCase(), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Flips the stored flag, then reads it back through the getter to choose the
                // message. For example, false becomes true, so the active text is shown.
                Setting.setAnsweringMachine(!Setting.getAnsweringMachine());
                String message;
                if (Setting.getAnsweringMachine())
                    message=LocaleController.getString("answeringmachineisactive", R.string.answeringmachineisactive);
                else
                    message=LocaleController.getString("answeringmachineisinactive", R.string.answeringmachineisinactive);
                String answering = LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine);
                // Uses the outer method's context, which is declared final so this anonymous
                // listener can capture it. The follow-up dialog is therefore built on the same
                // Context as the first one.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                builder2.setTitle(answering);
                builder2.setMessage(message);
                // The only button closes the dialog. The toggle has already been applied before
                // this dialog is shown.
                builder2.setNegativeButton(LocaleController.getString("OK", R.string.OK).toUpperCase(), new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder2.show();
            }
        });
        // Declining cancels the dialog and leaves the answering-machine setting unchanged.
        builder.setNegativeButton(LocaleController.getString("No", R.string.No).toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
         builder.show();
    }
//---------------------------------------------------------------------------------[FixReport]-----
    private static void FixReport(LaunchActivity launchActivity) {
        // Needs a current user, whose formatted phone number and plain username are embedded in
        // the message body.
        TLRPC.User user = UserConfig.getCurrentUser();
        String phone = PhoneFormat.getInstance().format(user.phone);
        // The body is fixed English text followed by a phone line and an @username line. If
        // username is null, Java string concatenation writes the word null into the body.
        String message = "Hi. My number is Limited .I think If a Person Has Reported Me, He Knew Nothing about The Use of Report Spam Button!. Please Consider it\n";
        message += "My phone number:+" + phone;
        message += "\n";
        message += "My ID:@" + user.username;
        Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages. The
        // recipient, subject and body are passed as standard extras.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"spam@telegram.org"});
        email.putExtra(Intent.EXTRA_SUBJECT, "SPAM");
        email.putExtra(Intent.EXTRA_TEXT, message);
        // If no activity can handle the chooser intent, ActivityNotFoundException is caught and a
        // short toast with the ChooseEmail string is shown instead.
        try {
            launchActivity.startActivity(Intent.createChooser(email, "لطفا یک ایمیل انتخاب کنید :"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(launchActivity, R.string.ChooseEmail, Toast.LENGTH_SHORT).show();
        }

    }
//---------------------------------------------------------------------------------[getCartoonIconList]-----
    public static HashMap<Integer,Integer> getCartoonIconList(){
        // The map is built once and kept in the static field. Later calls return the same mutable
        // map, so a change made by any caller is visible to all of them.
        if(iconhashmap==null){
            iconhashmap= new HashMap<>();
            // The key is the regular drawable id used by menu items, such as menu_calls from
            // getItems, and the value is its alternate. HashMap.get returns null for an icon that
            // is not listed here.
            iconhashmap.put(R.drawable.menu_broadcast,R.drawable.menu_broadcast_cartoon);
            iconhashmap.put(R.drawable.menu_settings,R.drawable.menu_settings_cartoon);
            iconhashmap.put(R.drawable.menu_calls,R.drawable.ic_menu_phone);
            iconhashmap.put(R.drawable.special_channels,R.drawable.special_channels_cartoon);
            iconhashmap.put(R.drawable.menu_online_theme, R.drawable.menu_online_theme_cartoon);
            iconhashmap.put(R.drawable.menu_user_changes,R.drawable.menu_user_changes_cartoon);
            iconhashmap.put(R.drawable.menu_contacts,R.drawable.menu_contacts_cartoon);
            iconhashmap.put(R.drawable.menu_support,R.drawable.menu_support_cartoon);
            iconhashmap.put(R.drawable.menu_reportfix,R.drawable.menu_reportfix_cartoon);
            iconhashmap.put(R.drawable.menu_search,R.drawable.menu_search_cartoon);
            iconhashmap.put(R.drawable.menu_picturemaker,R.drawable.menu_picturemaker_cartoon);
            iconhashmap.put(R.drawable.menu_answer,R.drawable.menu_answer_cartoon);
            iconhashmap.put(R.drawable.menu_cleaner,R.drawable.menu_cleaner_cartoon);
            iconhashmap.put(R.drawable.menu_info,R.drawable.menu_info_cartoon);
            iconhashmap.put(R.drawable.menu_secret,R.drawable.menu_secret_cartoon);
            iconhashmap.put(R.drawable.menu_newgroup,R.drawable.menu_group);
            iconhashmap.put(R.drawable.menu_profilemaker,R.drawable.menu_profilemaker_cartoon);
            iconhashmap.put(R.drawable.menu_theme,R.drawable.menu_theme_cartoon);
            iconhashmap.put(R.drawable.menu_programmer,R.drawable.menu_programmer_cartoon);
            iconhashmap.put(R.drawable.menu_invite,R.drawable.menu_invite_cartoon);
            iconhashmap.put(R.drawable.menu_settings_pro,R.drawable.menu_settings_pro_cartoon);
        }
        return iconhashmap;
    }
}
