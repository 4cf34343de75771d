// Stand-in for the messenger client's BackupImageView: it draws the given drawable over its bounds and
// loads no file.
package org.mellevex.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.mellevex.tgnet.TLRPC;

public class BackupImageView extends View
{
    private Drawable image;

    public BackupImageView(Context context)
    {
        super(context);
    }

    public void setRoundRadius(int value)
    {
    }

    public void setImage(TLRPC.FileLocation path, String filter, Drawable thumb)
    {
        image = thumb;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (image != null)
        {
            image.setBounds(0, 0, getWidth(), getHeight());
            image.draw(canvas);
        }
    }
}
