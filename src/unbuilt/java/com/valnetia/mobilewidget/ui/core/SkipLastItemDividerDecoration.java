package com.valnetia.mobilewidget.ui.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p0;
import androidx.recyclerview.widget.t0;
import androidx.recyclerview.widget.v;

/**
 * The item at position state.b() - 1 gets no offsets; every other item keeps the parent's.
 */
public final class SkipLastItemDividerDecoration extends v {
    public SkipLastItemDividerDecoration(Context context, int i) {
        super(context);
        Drawable drawable = context.getDrawable(i);
        // A missing drawable leaves the parent's f as it was.
        if (drawable != null) {
            this.f = drawable;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, p0 state) {
        recyclerView.getClass();
        t0 holder = RecyclerView.N(view);
        // A view without a holder gets -1, which matches only when state.b() is 0.
        int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        if (absoluteAdapterPosition == state.b() - 1) {
            rect.setEmpty();
        } else {
            super.getItemOffsets(rect, view, recyclerView, state);
        }
    }
}
