package com.valnetia.mobilewidget.model.response

/**
 * Top-level asset response; all three sections are required and non-null.
 */
data class CryptoAssetResponse(
    val cryptoAssets: CryptoAssets,
    val currencies: Currencies,
    val blockchains: Blockchains
)
