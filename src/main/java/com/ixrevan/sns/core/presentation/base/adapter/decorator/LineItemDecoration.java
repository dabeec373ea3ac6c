/*
 * Draws separator lines over a RecyclerView's children in onDrawOver, so the lines appear on top
 * of item content. The Paint is built once in the constructor from the given color and stroke
 * width, then reused on every draw pass.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

// Draws a line under every child view except the last one.
public final class LineItemDecoration extends RecyclerView.ItemDecoration {
    public final int color;
    public final float endOffset;
    public final Paint paint;
    public final float startX;
    public final float strokeWidth;

    public LineItemDecoration(float startX, float endOffset, float strokeWidth, int color) {
        this.startX = startX;
        this.endOffset = endOffset;
        this.strokeWidth = strokeWidth;
        this.color = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.paint = paint;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // childCount counts only the attached child views, not the adapter items. The last visible
        // child therefore gets no line, even when more items are scrolled off screen.
        int childCount = recyclerView.getChildCount();
        // Iterates over the child views of the RecyclerView.
        Iterator it = ViewGroupKt.iterator(recyclerView);
        int index = 0;
        while (it.hasNext()) {
            View view = (View) it.next();
            int nextIndex = index + 1;
            // index can only become negative after int overflow, which the helper reports by
            // throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (index != childCount - 1) {
                float bottom = view.getBottom();
                // The line runs horizontally along the child's bottom edge, from the fixed startX
                // to endOffset pixels short of the child's right edge.
                canvas.drawLine(this.startX, bottom, view.getRight() - this.endOffset, bottom, this.paint);
            }
            index = nextIndex;
        }
    }
}
