/*
 * Character span that only switches underline on and sets its colour, leaving the text colour and
 * size untouched.
 */
package com.valnetia.mobilewidget.core.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

/** Underlines its text in [color], which may differ from the text's own colour. */
class UnderlineColorSpan(private val color: Int) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = true
        paint.underlineColor = color
    }
}
