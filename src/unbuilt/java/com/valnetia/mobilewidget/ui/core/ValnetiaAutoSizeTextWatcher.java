/*
 * Shrinks an edit text's font as its text grows so that the text fits the view's width. The size
 * stays between 35% of the starting size and the starting size itself. Before layout, the fit is
 * left to ValnetiaAutoSizeLayoutListener.
 */
package com.valnetia.mobilewidget.ui.core;

import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public final class ValnetiaAutoSizeTextWatcher implements TextWatcher {
    public final AppCompatEditText editText;
    public final float maxTextSize;
    public final float minTextSize;

    public ValnetiaAutoSizeTextWatcher(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
        float textSize = appCompatEditText.getTextSize();
        // The size when the watcher is built is the ceiling, so the font never grows past it.
        this.maxTextSize = textSize;
        // For a 40 px start the floor is 14 px.
        this.minTextSize = textSize * 0.35f;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AppCompatEditText appCompatEditText = this.editText;
        // A pending layout also defers the fit, as getWidth() may not be current yet.
        if (!appCompatEditText.isLaidOut() || appCompatEditText.isLayoutRequested()) {
            // The width is only known after layout, so resize once it happens
            appCompatEditText.addOnLayoutChangeListener(new ValnetiaAutoSizeLayoutListener(this, charSequence));
            return;
        }
        float desiredWidth = Layout.getDesiredWidth(charSequence, new TextPaint(appCompatEditText.getPaint()));
        float f = this.maxTextSize;
        if (charSequence == null || StringsKt.j0(charSequence)) {
            appCompatEditText.setTextSize(0, f);
        }
        // With size 40, width 300 and desired width 600, 40 × 0.5 × 0.75 gives 15 before p0, which
        // lies inside 14 to 40; a desired width of 100 gives 90, which is cut to 40.
        float fittedSize = kotlin.math.a.p0(appCompatEditText.getTextSize() * (appCompatEditText.getWidth() / desiredWidth) * 0.75f);
        if (fittedSize > f) {
            fittedSize = f;
        } else if (fittedSize < this.minTextSize) {
            fittedSize = this.minTextSize;
        }
        appCompatEditText.setTextSize(0, fittedSize);
    }
}
