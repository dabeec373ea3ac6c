/*
 * Pairs a CardValidation value with a CardData value in one data class.
 */
package com.valnetia.mobilewidget.model.request

data class CardDataValidation(
    val validation: CardValidation,
    val data: CardData,
)
