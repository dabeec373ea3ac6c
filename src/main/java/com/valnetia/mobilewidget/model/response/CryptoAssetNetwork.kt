/*
 * Holds one crypto asset network as an id paired with a name.
 */
package com.valnetia.mobilewidget.model.response

data class CryptoAssetNetwork(
    val id: String,
    val name: String
)
