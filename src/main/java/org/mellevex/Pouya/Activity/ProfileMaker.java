/*
 * Builds a screen where typed text becomes a square picture. CreatePicture draws it, the preview
 * shows it, and the click handler writes it as a PNG into the app's files directory under a name
 * made from the current time. Empty or blank input stops with a toast before anything is drawn or
 * written. A write failure is only printed: the preview has already been updated and no success
 * toast appears.
 */
package org.mellevex.Pouya.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.delroid.phongram.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.mellevex.Pouya.Helper.ScreenHelper;
import org.mellevex.messenger.AndroidUtilities;
import org.mellevex.messenger.LocaleController;
import org.mellevex.ui.ActionBar.BaseFragment;
import org.mellevex.ui.Components.LayoutHelper;

/**
 * Draws the typed text on a square picture of one colour, shows it and saves it as a PNG file.
 */
public class ProfileMaker extends BaseFragment
{

    /**
     * Width and height of the picture in pixels; the text is centred on half of this, 256.
     */
    private static final int PICTURE_SIZE = 512;

    @Override
    public View createView(final Context context)
    {
        ScreenHelper.SetupActionBar(this, actionBar, LocaleController.getString("profilemaker", R.string.profilemaker));

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        final EditText txtprofile = new EditText(context);
        txtprofile.setTextColor(Color.WHITE);
        txtprofile.setSingleLine(true);
        frameLayout.addView(txtprofile, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 20, 20, 20, 0));

        final ImageView preview = new ImageView(context);
        frameLayout.addView(preview, LayoutHelper.createFrame(200, 200, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150, 0, 0));

        Button btnmake = new Button(context);
        btnmake.setText(LocaleController.getString("MakeProfile", R.string.MakeProfile));
        btnmake.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = txtprofile.getText().toString().trim();
                if (text.length() == 0)
                {
                    Toast.makeText(context, LocaleController.getString("EnterText", R.string.EnterText), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preview is set before saving, so it shows the picture even when the save
                // then fails.
                Bitmap bitmap = CreatePicture(text);
                preview.setImageBitmap(bitmap);
                // The millisecond timestamp keeps successive pictures from replacing one another,
                // unless two are made within the same millisecond.
                File file = new File(context.getFilesDir(), "profile_" + System.currentTimeMillis() + ".png");
                try
                {
                    FileOutputStream out = new FileOutputStream(file);
                    try
                    {
                        // For PNG the quality argument has no effect, since the format is
                        // lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally
                    {
                        // Closing in finally releases the file even when compress throws.
                        out.close();
                    }
                    Toast.makeText(context, LocaleController.getString("ProfileSaved", R.string.ProfileSaved) + ": " + file.getName(), Toast.LENGTH_SHORT).show();
                } catch (IOException e)
                {
                    // Only the stack trace is printed; the user gets no message, and a partly
                    // written file may be left behind.
                    e.printStackTrace();
                }
            }
        });
        frameLayout.addView(btnmake, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 80, 0, 0));

        return fragmentView;
    }

    /**
     * The text centred on a square of one solid colour.
     */
    private static Bitmap CreatePicture(String text)
    {
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_SIZE, PICTURE_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(80, 133, 177));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // A text size of 64 pixels on a 512-pixel square fits only short text.
        paint.setTextSize(64);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // Centre alignment puts x at the middle. For y, ascent is negative, so subtracting half of
        // descent plus ascent moves the baseline down until the glyphs sit centred. For example,
        // with ascent -60 and descent 16 the baseline is 256 + 22 = 278. Text wider than the
        // picture runs past both edges and is cut off.
        canvas.drawText(text, PICTURE_SIZE / 2f, PICTURE_SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
