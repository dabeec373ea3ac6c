/*
 * Crypto part of a transaction, holding only an optional asset id.
 */
package com.valnetia.mobilewidget.model.response

data class TransactionCrypto(
    val assetId: String?
)
