// Stand-in for the messenger client's copy of the support RecyclerView: it lays every item out at once,
// as a LinearLayout does, in the orientation and order that its LinearLayoutManager sets.
package org.mellevex.messenger.support.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout
{
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context)
    {
        super(context);
    }

    public void setLayoutManager(LayoutManager layout)
    {
        layoutManager = layout;
        fillItems();
    }

    public void setAdapter(Adapter adapter)
    {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fillItems();
    }

    /**
     * Called for each item view when it is added at the given adapter position.
     */
    protected void onItemViewAdded(View itemView, int position)
    {
    }

    @SuppressWarnings("unchecked")
    void fillItems()
    {
        removeAllViews();
        boolean reverse = false;
        if (layoutManager instanceof LinearLayoutManager)
        {
            setOrientation(((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
            reverse = ((LinearLayoutManager) layoutManager).reverseLayout;
        }
        if (adapter == null)
            return;
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            // Every item gets a new holder with view type 0 and is bound at once. The support
            // RecyclerView instead asks getItemViewType and creates and reuses holders only for
            // items on screen.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, reverse ? 0 : getChildCount());
            onItemViewAdded(holder.itemView, i);
        }
    }

    public abstract static class LayoutManager
    {
        public boolean supportsPredictiveItemAnimations()
        {
            return false;
        }
    }

    public abstract static class ViewHolder
    {
        public final View itemView;

        public ViewHolder(View itemView)
        {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder>
    {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position)
        {
            return -1;
        }

        public final void notifyDataSetChanged()
        {
            // This rebuilds every item view at once, unlike the support RecyclerView, which only
            // schedules a new layout.
            if (recyclerView != null)
                recyclerView.fillItems();
        }
    }
}
