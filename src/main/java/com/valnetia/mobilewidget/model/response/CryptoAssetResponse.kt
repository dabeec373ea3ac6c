/*
 * Groups crypto assets, currencies and blockchains into three maps, each keyed by a string.
 */
package com.valnetia.mobilewidget.model.response

data class CryptoAssetResponse(
    val cryptoAssets: Map<String, CryptoAsset>,
    val currencies: Map<String, CryptoAssetCurrency>,
    val blockchains: Map<String, CryptoAssetBlockchain>
)
