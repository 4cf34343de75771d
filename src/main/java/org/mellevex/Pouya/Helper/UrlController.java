/*
 * Holds app-wide configuration as public static fields and shows a welcome dialog. Other code
 * reads these fields directly. For example, DrawerListHelper shows support entries only while
 * SupportUsername is non-empty and SupportEnabeld is true, and it opens ThemeChannel,
 * SupportUsername or SupportProgrammer by username. ShowDialog displays WELLCOME_TITLE and
 * WELLCOME_TEXT with a single Close button.
 */
package org.mellevex.Pouya.Helper;

import android.content.Context;
import android.content.DialogInterface;

import com.delroid.phongram.R;

import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.AlertDialog;

public class UrlController
{
    //Edit Here
    ///////////////////////////////////////////////////////////////////////////////////
    public static String SERVERADD="";
    public static String APPFILENAME="PhonGram.apk";
    public static String Email="contact@mail.example";
    public static final String SITEADDRESSFORVIEW="";
    //...................................things about site...............................//
    public static  String SITEADDRESS="";
    public static final String AdjustToken="";
    public static final String PICURL="";
    public static final boolean ADJASTENABLED=false;
    //...................................Themes...........................................//
    public static  String ThemeChannel="theme_channel";
    //...................................Support..........................................//
    public static String SupportUsername="support_user";
    public static String SupportProgrammer="app_developer";
    /**
     * Checked together with the support usernames in DrawerListHelper.getItems. Setting it to
     * false hides both support drawer entries.
     */
    public static boolean SupportEnabeld=true;
    public static boolean AdadActive=false;
    //...................................channel for joining when start...................//
    public static String[] JoinAtStart={"official_channel"};
    //...................................Wellcome Msg....................................//
    public static final boolean SHOWMSGWELCOME=true;
    public static final String WELLCOME_TEXT="با سلام به برنامه ما خوش آمدید، ما این برنامه زحمت زیادی کشیدیم، لطفا با نظر مثبت خود در مارکت های ما را یاری کنید. با سپاس";
    public static final String APP_OWNER="صاحب امتیاز شرکت نمونه ";
    public static final String WELLCOME_TITLE="خوش آمدید";
    ///////////////////////////////////////////////////////////////////////////////////
    public static void  ShowDialog(Context activity)
    {
        String message=UrlController.WELLCOME_TEXT;
        String title=UrlController.WELLCOME_TITLE;
        // The dialog is built on the passed Context, so that Context must be one that can show a
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Only a negative button is set, and it just cancels the dialog. Showing the welcome
        // message changes no state.
        builder.setNegativeButton(LocaleController.getString("Close", R.string.Close).toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }
}
