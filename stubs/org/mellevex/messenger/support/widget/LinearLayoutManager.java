// Stand-in for the messenger client's copy of the support LinearLayoutManager: orientation and reverse order.
package org.mellevex.messenger.support.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;
    boolean reverseLayout;

    public LinearLayoutManager(Context context)
    {
    }

    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
    }

    public void setReverseLayout(boolean reverseLayout)
    {
        this.reverseLayout = reverseLayout;
    }
}
