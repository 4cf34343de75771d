// Stand-in for the messenger client's AvatarDrawable: a plain circle of the set colour.
package org.mellevex.ui.Components;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import org.mellevex.tgnet.TLRPC;

public class AvatarDrawable extends ShapeDrawable
{
    public AvatarDrawable(TLRPC.User user)
    {
        super(new OvalShape());
    }

    public void setColor(int color)
    {
        getPaint().setColor(color);
    }
}
