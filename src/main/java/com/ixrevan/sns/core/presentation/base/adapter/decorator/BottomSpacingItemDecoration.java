/*
 * RecyclerView decoration that adds a fixed bottom gap below every item except the adapter's last
 * one.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // With 5 items, positions 0 to 3 get the spacing and position 4 gets none. A missing
        // holder counts as position -1 and still gets spacing, unless the adapter is absent or
        // empty.
        if ((holder != null ? holder.getAbsoluteAdapterPosition() : -1) != itemCount - 1) {
            rect.bottom = this.spacing;
        }
    }
}
