/*
 * Draws its text range in a fixed color and tells layout the range is a fixed number of pixels
 * wide.
 */
package com.valnetia.mobilewidget.core.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class ColoredTextSpan extends ReplacementSpan {
    public final int color;
    public final int width;

    public ColoredTextSpan(int width, int color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(this.color);
        canvas.drawText(text.subSequence(start, end).toString(), x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Ignores the text and metrics: layout reserves exactly the constructor's width whatever
        // the glyphs measure, and the line height is left to the paint.
        return this.width;
    }
}
