// Stand-in for the messenger client's BackupImageView: it shows the given drawable and loads no file.
package org.mellevex.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.mellevex.tgnet.TLRPC;

public class BackupImageView extends ImageView
{
    public BackupImageView(Context context)
    {
        super(context);
    }

    public void setRoundRadius(int value)
    {
    }

    public void setImage(TLRPC.FileLocation path, String filter, Drawable thumb)
    {
        setImageDrawable(thumb);
    }
}
