package org.mellevex.Pouya.Helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationHelper
{
    /**
     * Starts a zoom-in on the view: it grows from nothing to full size about its centre.
     */
    public static void CreateZoomin(View view)
    {
        ScaleAnimation zoomin = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomin.setDuration(500);
        view.startAnimation(zoomin);
    }
}
