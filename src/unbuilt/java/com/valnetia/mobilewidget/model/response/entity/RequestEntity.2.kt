package com.valnetia.mobilewidget.model.response.entity

import org.json.JSONException
import org.json.JSONObject

/**
 * Throws if cryptoAddress or cryptoAssetId is missing or null.
 */
@Throws(JSONException::class)
fun JSONObject.toWalletAddressEntity(): WalletAddressEntity {
    return WalletAddressEntity(
        cryptoAddress = getString("cryptoAddress"),
        assetId = getString("cryptoAssetId"),
        cryptoTag = if (has("cryptoTag") && !isNull("cryptoTag")) getString("cryptoTag") else null
    )
}

// Accepts "cryptoWalletAddress" as either an array or a single object
fun JSONObject.tryGetWallets(): List<WalletAddressEntity>? {
    return try {
        val values = getJSONArray("cryptoWalletAddress")
        val wallets = mutableListOf<WalletAddressEntity>().also {
            for (i in 0 until values.length()) {
                it.add((values.get(i) as JSONObject).toWalletAddressEntity())
            }
        }

        wallets
    } catch (e: Exception) {
        // Any failure above, even one bad array element, ends up here. A single object then gives
        // a one-item list; otherwise the result is null.
        try {
            listOf(getJSONObject("cryptoWalletAddress").toWalletAddressEntity())
        } catch (ignored: Exception) {
            null
        }
    }
}
