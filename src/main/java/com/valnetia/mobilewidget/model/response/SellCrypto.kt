/*
 * Sale data: deposit and address always set; assetId, qr and explorerUrl nullable.
 */
package com.valnetia.mobilewidget.model.response

data class SellCrypto(
    val assetId: String?,
    val deposit: String,
    val address: String,
    val qr: String?,
    val explorerUrl: String?
)
