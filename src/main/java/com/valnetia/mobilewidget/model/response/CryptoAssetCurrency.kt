/*
 * Holds one crypto asset currency as an id paired with a name.
 */
package com.valnetia.mobilewidget.model.response

data class CryptoAssetCurrency(
    val id: String,
    val name: String
)
