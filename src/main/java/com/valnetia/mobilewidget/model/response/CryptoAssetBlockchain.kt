/*
 * Blockchain entry with an optional network map that keeps insertion order and may hold null
 * lists.
 */
package com.valnetia.mobilewidget.model.response

data class CryptoAssetBlockchain(
    val id: String,
    val name: String,
    val network: LinkedHashMap<String,List<String>?>?
)
