/*
 * Builds a screen whose label shows the total byte size of every file under the app's cache
 * directory, with a button that empties that directory and then recomputes the label. GetSize and
 * DeleteBelow both recurse through File.listFiles. That call returns null for a plain file, and
 * the null is what ends each recursion. The label is filled once when the view is built and again
 * after each clear, so txtsize has to be assigned before ShowSize first runs.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.delroid.phongram.R;

import java.io.File;

import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Components.LayoutHelper;

/**
 * Shows the size of the app's cache folder, with a button that deletes everything below it.
 */
public class CachCleaner extends BaseFragment
{

    /**
     * Assigned in createView and read by ShowSize, so ShowSize can only run after createView has
     * built this view.
     */
    private TextView txtsize;

    @Override
    public View createView(final Context context)
    {
        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("CacheCleaner", R.string.CacheCleaner));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        txtsize = new TextView(context);
        txtsize.setTextColor(Color.WHITE);
        txtsize.setTextSize(17);
        frameLayout.addView(txtsize, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 60, 0, 0));

        Button btnclear = new Button(context);
        btnclear.setText(LocaleController.getString("ClearCache", R.string.ClearCache));
        btnclear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Deleting comes first, so the size shown afterwards counts only what could not be
                // removed.
                DeleteBelow(context.getCacheDir());
                ShowSize(context);
            }
        });
        frameLayout.addView(btnclear, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 120, 0, 0));

        ShowSize(context);
        return fragmentView;
    }

    private void ShowSize(Context context)
    {
        // Formatter turns the raw byte count into a short localized size string with a unit.
        txtsize.setText(LocaleController.getString("CacheSize", R.string.CacheSize) + ": " + Formatter.formatFileSize(context, GetSize(context.getCacheDir())));
    }

    /**
     * The size of a file, or of every file below a folder.
     */
    private static long GetSize(File file)
    {
        long size = file.length();
        File[] files = file.listFiles();
        if (files != null)
        {
            // A folder's own length is dropped and replaced by the sum over its children. For
            // example, a.jpg of 3000 bytes in a subfolder plus b.tmp of 1000 bytes at the top
            // gives 4000. A path that does not exist has length 0 and a null listing, so it counts
            // as 0.
            size = 0;
            for (File child : files)
            {
                size += GetSize(child);
            }
        }
        return size;
    }

    private static void DeleteBelow(File folder)
    {
        File[] files = folder.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                // Children are emptied before the delete call, since File.delete fails on a folder
                // that still has entries. The folder passed in is never deleted itself, so the
                // cache directory stays in place.
                DeleteBelow(file);
                file.delete();
            }
        }
    }
}
