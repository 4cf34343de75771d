/*
 * Builds an about screen: a logo, the app name and the installed version stacked near the top, and
 * a list anchored to the bottom whose rows depend on one network reply. createView lays out the
 * views and then starts the fetch. Both the success callback and the error callback store the
 * reply (or null) in dataforweb, stop the queue and attach a fresh AboutListAdapter. The adapter
 * reads dataforweb together with UrlController.SITEADDRESS to choose how many rows to show and
 * what each one says, so the list stays empty until the request has finished one way or the other.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.delroid.phongram.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.mellevex.Pouya.Helper.UrlController;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.ApplicationLoader;
import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.ActionBar;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Components.LayoutHelper;

public class AboutUsActivity extends BaseFragment
{

    private ListView listView;
    /**
     * The context handed to createView, kept so the request callbacks can build the adapter with
     * it.
     */
    private Context thiscontext;
    /**
     * The JSON reply, or null after a failed request; the adapter reads it on every getCount and
     * getView call. It is assigned only right before an adapter is attached.
     */
    private JSONObject dataforweb;
    private RequestQueue requestQueue;

    @Override
    public View createView(final Context context)
    {
        this.thiscontext = context;
        // Built on the application context so the queue does not hold the fragment's context; it is
        // stopped once its one request has been answered.
        this.requestQueue = Volley.newRequestQueue(ApplicationLoader.applicationContext);


        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("AboutUs",R.string.AboutUs));
        actionBar.setAddToContainer(false);
        // The back arrow reports id -1 and closes the fragment; no other menu id is handled.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick()
        {
            @Override
            public void onItemClick(int id)
            {
                if (id == -1)
                {
                    finishFragment();
                }
            }
        });


        if (AndroidUtilities.isTablet())
        {
            actionBar.setOccupyStatusBar(false);
        }




        fragmentView = new FrameLayout(context);

        FrameLayout frameLayout = (FrameLayout) fragmentView;

        this.listView = new ListView(context);
        listView.setDivider(context.getResources().getDrawable(R.drawable.about_list_divider));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            listView.setBackground(context.getResources().getDrawable(R.drawable.about_list_background));
        }
        listView.setDividerHeight(AndroidUtilities.dp(1));
        listView.setVerticalScrollBarEnabled(false);


        TextView txtappname = new TextView(context);
        txtappname.setText(R.string.AppName);

        TextView txtappversion = new TextView(context);
        // Used if the package manager cannot find this package, so the label then reads "Version:
        // 0" instead of the screen failing.
        String versionName = "0";
        try
        {
            versionName = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        txtappversion.setText(LocaleController.getString("Version",R.string.Version)+": "+versionName);


        txtappname.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        txtappversion.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

        txtappname.setTextSize(15);
        txtappversion.setTextSize(15);


        ImageView img = new ImageView(context);
        img.setImageDrawable(context.getResources().getDrawable(R.drawable.applogo));
        // Vertical stacking relies on fixed top margins: the 120-tall logo sits at 90 and ends at
        // 210, the name is at 220 and the version at 250. Changing the logo size means moving both
        // text views as well.
        frameLayout.addView(img, LayoutHelper.createFrame(120, 120, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 90, 0, 5));
        frameLayout.addView(txtappname, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 220, 0, 5));
        frameLayout.addView(txtappversion, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 250, 0, 5));


        // The list hangs from the bottom with margins of 40 at the sides and bottom, so its
        // position does not depend on the height of the text views above.
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 40, 0, 40, 40));
        // Added last, so the action bar draws above the other children of the frame.
        frameLayout.addView(actionBar);

        // Runs only after listView exists, because both callbacks call setAdapter on it.
        FetchAboutAppData();

        return fragmentView;
    }


    /**
     * Decodes the service address and queues one request for a JSON object. The request body is
     * null, which makes Volley send a GET. Whichever callback fires, the list is rebuilt from the
     * outcome.
     */
    private void FetchAboutAppData()
    {
        String sdata = "";
        try
        {
            // the service address is base64-encoded twice
            byte[] data = Base64.decode("", Base64.DEFAULT);
            sdata = new String(data, "UTF-8");

            data = Base64.decode(sdata, Base64.DEFAULT);
            sdata = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1)
        {
            // UTF-8 is always available on Android, so this catch is not expected to run.
            e1.printStackTrace();
        }

        JsonObjectRequest aboutRequest = new JsonObjectRequest(sdata, null,
                new Response.Listener<JSONObject>()
                {

                    @Override
                    public void onResponse(JSONObject response)
                    {
                        // Volley delivers responses on the main thread, so the adapter can be
                        // attached here directly.
                        dataforweb = response;
                        requestQueue.stop();
                        listView.setAdapter(new AboutListAdapter(thiscontext));
                    }

                }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                // A failed request still gets an adapter. With dataforweb null, getCount returns
                // 1, so only the fixed first row is shown.
                dataforweb = null;
                requestQueue.stop();
                listView.setAdapter(new AboutListAdapter(thiscontext));
            }

        });
        // 30000 ms timeout, 0 retries, default backoff: a single attempt lasting at most 30 seconds.
        aboutRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(aboutRequest);

    }


    /**
     * Turns dataforweb and UrlController.SITEADDRESS into rows whose order shifts with
     * SITEADDRESS. With a site the rows are fixed text, site, email, programmer. Without one they
     * are fixed text, email, programmer.
     */
    private class AboutListAdapter extends BaseAdapter
    {

        private Context context;

        public AboutListAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount()
        {
            // Worked cases: a null reply gives 1. A site with a non-empty reply gives 4. A site
            // with an empty reply falls out of the inner if and returns 3. With no site, a reply
            // with keys gives 3 and an empty reply gives 2. Any exception also lands on the final
            // 3.
            try
            {
                if (dataforweb == null)
                    return 1;
                else if (UrlController.SITEADDRESS.length() > 0)
                {
                    if (dataforweb.length() > 0)
                        return 4;
                } else
                {
                    if (dataforweb.length() > 0)
                        return 3;
                    else
                        return 2;
                }
            } catch (Exception ex)
            {
            }
            return 3;
        }

        @Override
        public Object getItem(int i)
        {
            // Rows are built straight from dataforweb in getView, so there is no item object to
            // return.
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            // A new TextView is made on every call and the recycled view argument is never reused,
            // so nothing from an earlier row carries over.
            TextView txt = new TextView(context);
            txt.setTextColor(Color.WHITE);
            txt.setPadding(50, 50, 50, 50);
            txt.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                txt.setBackground(context.getResources().getDrawable(R.drawable.border_bottom));
            }
            txt.setGravity(Gravity.CENTER);
            if (i == 0)
            {
                // Row 0 shows the same fixed text in every case, including after a failed request.
                txt.setText("صاحب امتیاز گروه Sampleteam");
            } else if (i == 1)
            {
                // With a site set, row 1 is a link that displays SITEADDRESSFORVIEW but opens
                // SITEADDRESS. Without one, the email takes this slot.
                if (UrlController.SITEADDRESS.length() > 0)
                {
                    txt.setText(LocaleController.getString("Site",R.string.Site)+": " + UrlController.SITEADDRESSFORVIEW);
                    txt.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The activity is started from the application context, which is not
                            // an Activity, so FLAG_ACTIVITY_NEW_TASK is required.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(UrlController.SITEADDRESS));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ApplicationLoader.applicationContext.startActivity(i);
                        }
                    });
                } else
                {
                    txt.setText(LocaleController.getString("Email",R.string.Email)+": " + UrlController.Email);
                }
            } else if (i == 2)
            {
                // With a site, row 2 is the email row. Without one, the email has moved up to row
                // 1 and row 2 shows the programmer from the reply.
                if (UrlController.SITEADDRESS.length() > 0)
                    txt.setText(LocaleController.getString("Email",R.string.Email)+": " + UrlController.Email);
                else
                {
                    // If "name" is missing the row gets no text; if "address" is missing url stays
                    // null and the row opens nothing.
                    String url = null;
                    try
                    {
                        // dataforweb cannot be null here, because a null reply gives a count of 1
                        // and row 2 is never requested.
                        txt.setText(LocaleController.getString("ProgrammedBy",R.string.ProgrammedBy)+": " + dataforweb.getString("name"));
                        url = dataforweb.getString("address");
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    final String finalUrl = url;
                    if (finalUrl != null)
                    txt.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(finalUrl));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ApplicationLoader.applicationContext.startActivity(i);
                        }
                    });
                }
            } else if (i == 3)
            {
                // Row 3 exists only when a site is set and the reply has keys, so dataforweb is
                // non-null here.
                if (UrlController.SITEADDRESS.length() > 0)
                {
                    String url = null;
                    try
                    {
                        txt.setText(LocaleController.getString("ProgrammedBy",R.string.ProgrammedBy)+": " + dataforweb.getString("name"));
                        url = dataforweb.getString("address");
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    final String finalUrl = url;
                    if (finalUrl != null)
                    txt.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(finalUrl));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ApplicationLoader.applicationContext.startActivity(i);
                        }
                    });
                }
            }
            // An index outside 0 to 3 would come back as an empty styled row.
            return txt;
        }
    }

}
