package com.valnetia.mobilewidget.model.local

/**
 * Wallet address with value of the tag.
 *
 * @property address String value
 * @property tag Value of the tag nullable
 */
data class WalletAddressWithTag(
    val address: String,
    val tag: String?,
)
