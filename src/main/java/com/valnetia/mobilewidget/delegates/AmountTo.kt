/*
 * Pairs a display-ready amount string with a theme attribute id, which must be resolved to get the
 * text colour.
 */
package com.valnetia.mobilewidget.delegates

import androidx.annotation.AttrRes

data class AmountTo(
    val amount: String,
    @AttrRes val textColorAttr: Int,
)
