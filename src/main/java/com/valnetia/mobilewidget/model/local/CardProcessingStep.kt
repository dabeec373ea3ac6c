/*
 * A step carrying a saved card's id and an optional CVV.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardProcessingStep(
    val cardId: String,
    val cvv: String?,
) : ParcelableBase()
