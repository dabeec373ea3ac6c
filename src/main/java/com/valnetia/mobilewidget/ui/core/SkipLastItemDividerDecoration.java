package com.valnetia.mobilewidget.ui.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The item at position state.getItemCount() - 1 gets no offsets; every other item keeps the parent's.
 */
public final class SkipLastItemDividerDecoration extends DividerItemDecoration {
    public SkipLastItemDividerDecoration(Context context, int i) {
        super(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = context.getDrawable(i);
        // A missing drawable leaves the parent's divider as it was.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        recyclerView.getClass();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A view without a holder gets -1, which matches only when state.getItemCount() is 0.
        int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        if (absoluteAdapterPosition == state.getItemCount() - 1) {
            rect.setEmpty();
        } else {
            super.getItemOffsets(rect, view, recyclerView, state);
        }
    }
}
