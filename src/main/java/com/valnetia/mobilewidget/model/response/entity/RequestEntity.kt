/*
 * Holds a serializable request record and helpers that parse wallet addresses from JSON.
 * tryGetWallets calls toWalletAddressEntity once for each element of a "cryptoWalletAddress"
 * array, or once for a single object, and returns null when neither form parses.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Nullable fields without a default, such as oneTimeToken, must still appear as keys for kotlinx
 * deserialization, while fields defaulting to null may be absent.
 */
@Keep
@Serializable
internal data class RequestEntity(
    val requestId: String,
    val email: String? = null,
    val status: String? = null,
    val invoiceId: String? = null,
    val quoteId: String? = null,
    val themeId: String? = null,
    val translationResource: String,
    val locale: String,
    val productId: String,
    val parameters: RequestParametersEntity,
    val oneTimeToken: String?,
    val paymentMethod: String?,
    val payoutMethod: String?,
    val transactionFlow: String?,
    val cryptoPaymentMethod: String?,
    val isPromoCodesEnabled: Boolean?
)

@Throws(JSONException::class)
fun JSONObject.toWalletAddressEntity(): WalletAddressEntity {
    return WalletAddressEntity(
        cryptoAddress = getString("cryptoAddress"),
        cryptoAssetId = getString("cryptoAssetId"),
        cryptoTag = if (has("cryptoTag") && !isNull("cryptoTag")) getString("cryptoTag") else null
    )
}

// Accepts "cryptoWalletAddress" as either an array or a single object
fun JSONObject.tryGetWallets(): List<WalletAddressEntity>? {
    return try {
        val values = getJSONArray("cryptoWalletAddress")
        val wallets = mutableListOf<WalletAddressEntity>().also {
            for (i in 0 until values.length()) {
                // A non-object or malformed element throws, which discards the whole list.
                it.add((values.get(i) as JSONObject).toWalletAddressEntity())
            }
        }

        wallets
    } catch (e: Exception) {
        // This fallback runs when the key is missing, the value is not an array, or any element
        // failed.
        try {
            listOf(getJSONObject("cryptoWalletAddress").toWalletAddressEntity())
        } catch (ignored: Exception) {
            // Neither form parsed, whereas an empty array gives an empty list.
            null
        }
    }
}
