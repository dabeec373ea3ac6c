/*
 * A character style that underlines its text in a chosen color. It calls TextPaint's
 * setUnderlineText(int, float) by reflection with thickness 2.0, and if that call fails it falls
 * back to a plain underline in the paint's own color.
 */
package com.valnetia.mobilewidget.core.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

public final class UnderlineSpan extends CharacterStyle implements UpdateAppearance {
    public final int color;

    public UnderlineSpan(int color) {
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        try {
            // Colored underline is only available through the hidden setUnderlineText(int, float)
            Method method = TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE);
            method.invoke(textPaint, Integer.valueOf(this.color), Float.valueOf(2.0f));
        } catch (Throwable e) {
            if (textPaint != null) {
                textPaint.setUnderlineText(true);
            }
        }
    }
}
