/*
 * Status and error code of a card payment; either may be null.
 */
package com.valnetia.mobilewidget.model.response

internal data class CardPaymentStatus(
    val status: String?,
    val errorCode: String?
)
