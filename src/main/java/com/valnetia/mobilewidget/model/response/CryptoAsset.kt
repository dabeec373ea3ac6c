/*
 * Response model for one crypto asset, whose network may be null.
 */
package com.valnetia.mobilewidget.model.response

data class CryptoAsset(
    val id: String,
    val name: String,
    val blockchain: String,
    val network: String?,
    val currency: String,
)
