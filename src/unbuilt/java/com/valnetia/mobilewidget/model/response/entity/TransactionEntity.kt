package com.valnetia.mobilewidget.model.response.entity

import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Malformed JSON, missing nodes or decode failures all yield null.
 */
internal fun String.tryGetBankDetails(json: Json): BankDetailsEntity? {
    return try {
        JSONObject(this)
            .optJSONObject("payment")
            ?.optJSONObject("details")
            ?.run {
                // bank_swift is read only when bank is absent.
                val result = optJSONObject("bank") ?: optJSONObject("bank_swift")
                if (result != null) {
                    json.decodeFromString(BankDetailsEntity.serializer(), result.toString())
                } else {
                    null
                }
            }
    } catch (_: Throwable) {
        null
    }
}
