/*
 * Single-method callback interface; @Keep preserves it through code shrinking.
 */
package com.valnetia.mobilewidget

import androidx.annotation.Keep

@Keep
interface CloseWidgetListener {
    fun closeWidget()
}
