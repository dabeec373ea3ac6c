/*
 * Pairs a wallet address with its currency and a nullable tag.
 */
package com.valnetia.mobilewidget.model.response

data class WalletAddress(
    val address: String,
    val currency: String,
    val tag: String?
)
