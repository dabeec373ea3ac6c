/*
 * Returns the vertical offset: the scroll left after the drag plus the button's overlap past the
 * screen, or 0 when the keyboard is closed or hidden.
 */
package com.valnetia.mobilewidget.ui.quote

class QuoteOffsetFunction {
    operator fun invoke(state: ButtonPositionData, dragDy: Int, keyboardHidden: Boolean): Float {
        if (!state.keyboardOpen || keyboardHidden) return 0f
        val needed = state.baseScroll - dragDy
        val overlap = state.buttonBottom - state.availableScreenHeight
        // For example, baseScroll 100, dragDy 40, buttonBottom 900 and height 850 give 60 + 50 =
        // 110.
        return (needed + overlap).toFloat()
    }
}
