// Stand-in for the messenger client's RecyclerListView: a RecyclerView that reports item clicks.
package org.mellevex.ui.Components;

import android.content.Context;
import android.view.View;

import org.mellevex.messenger.support.widget.RecyclerView;

public class RecyclerListView extends RecyclerView
{
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    public RecyclerListView(Context context)
    {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        onItemClickListener = listener;
    }

    @Override
    protected void onItemViewAdded(final View itemView, final int position)
    {
        // Each item view gets its own click listener that keeps the position it was added at; the
        // real RecyclerListView works out the tapped position when the touch happens.
        itemView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
