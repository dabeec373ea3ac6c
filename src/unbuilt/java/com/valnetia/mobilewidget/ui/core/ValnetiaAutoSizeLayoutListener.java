/*
 * Carries out one text-size fit that ValnetiaAutoSizeTextWatcher put off until its edit text was
 * laid out, using the text captured at the time of the change.
 */
package com.valnetia.mobilewidget.ui.core;

import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public final class ValnetiaAutoSizeLayoutListener implements View.OnLayoutChangeListener {
    public final ValnetiaAutoSizeTextWatcher watcher;
    public final CharSequence text;

    public ValnetiaAutoSizeLayoutListener(ValnetiaAutoSizeTextWatcher valnetiaAutoSizeTextWatcher, CharSequence charSequence) {
        this.watcher = valnetiaAutoSizeTextWatcher;
        this.text = charSequence;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the fit run once, on the first layout change after the
        // listener was added.
        view.removeOnLayoutChangeListener(this);
        ValnetiaAutoSizeTextWatcher watcher = this.watcher;
        AppCompatEditText appCompatEditText = watcher.editText;
        // Measuring with a copy of the paint keeps the view's own paint untouched.
        TextPaint textPaint = new TextPaint(appCompatEditText.getPaint());
        CharSequence charSequence = this.text;
        float desiredWidth = Layout.getDesiredWidth(charSequence, textPaint);
        float f = watcher.maxTextSize;
        // Blank text starts from the maximum size, so the fit scales from that size.
        if (charSequence == null || StringsKt.j0(charSequence)) {
            appCompatEditText.setTextSize(0, f);
        }
        // Same fit and clamp as ValnetiaAutoSizeTextWatcher.onTextChanged.
        float fittedSize = kotlin.math.a.p0(appCompatEditText.getTextSize() * (appCompatEditText.getWidth() / desiredWidth) * 0.75f);
        if (fittedSize > f) {
            fittedSize = f;
        } else if (fittedSize < watcher.minTextSize) {
            fittedSize = watcher.minTextSize;
        }
        appCompatEditText.setTextSize(0, fittedSize);
    }
}
