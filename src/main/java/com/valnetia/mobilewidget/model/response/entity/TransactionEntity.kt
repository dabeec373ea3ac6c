/*
 * Models a transaction response and provides a helper that pulls bank details out of the raw JSON
 * text. The helper walks payment, then details, then a bank object, using org.json. It decodes the
 * object it finds with the kotlinx Json it is given. When TransactionEntity is decoded,
 * bankDetails defaults to null and checks defaults to an empty TransactionChecks if those keys are
 * absent, and JsonNames also accepts the snake_case keys.
 */
package com.valnetia.mobilewidget.model.response.entity

import com.valnetia.mobilewidget.model.response.TransactionChecks
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.json.JSONObject

internal fun String.tryGetBankDetails(json: Json): BankDetailsEntity? {
    return try {
        JSONObject(this)
            .optJSONObject("payment")
            ?.optJSONObject("details")
            ?.run {
                // The bank object takes priority; bank_swift is read only when bank is missing.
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

@Keep
@Serializable
data class TransactionEntity(
    val invoice: String,
    val status: String,
    val payment: PaymentEntity,
    val payout: PaymentEntity,
    @JsonNames("updated_at") val updatedAt: String,
    @JsonNames("created_at") val createdAt: String,
    val fees: TransactionFeesEntity,
    @JsonNames("fees_in_crypto") val feesInCrypto: TransactionFeesEntity?,
    val flags: FlagsEntity,
    val verification: VerificationEntity,
    @JsonNames("flow_details") val flowDetails: FlowDetailsEntity?,
    val crypto: TransactionCryptoEntity?,
    @JsonNames("auto_reject_in_seconds") val autoRejectInSeconds: Int?,
    @JsonNames("reject_message") val rejectMessage: String?,
    val bankDetails: BankDetailsEntity? = null,
    val checks: TransactionChecks = TransactionChecks(),
)
