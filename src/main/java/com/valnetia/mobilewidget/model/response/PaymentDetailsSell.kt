/*
 * Wraps the crypto part of sell payment details in one field.
 */
package com.valnetia.mobilewidget.model.response

data class PaymentDetailsSell(
    val crypto: SellCrypto
)
