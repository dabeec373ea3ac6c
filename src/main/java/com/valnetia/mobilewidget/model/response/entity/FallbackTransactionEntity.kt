/*
 * Models a transaction payload decoded with kotlinx.serialization and converts it into a
 * TransactionEntity. Decoding fills every field first, and the conversion then copies them across
 * one to one. The payment and payout fields share the PaymentEntity type, and fees and
 * feesInCrypto share TransactionFeesEntity.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
internal data class FallbackTransactionEntity(
    val invoice: String,
    val status: String,
    val payment: PaymentEntity,
    val payout: PaymentEntity,
    @JsonNames("updated_at")
    val updatedAt: String,
    @JsonNames("created_at")
    val createdAt: String,
    val fees: TransactionFeesEntity,
    @JsonNames("fees_in_crypto")
    val feesInCrypto: TransactionFeesEntity?,
    val flags: FlagsEntity,
    val verification: VerificationEntity,
    val crypto: TransactionCryptoEntity?,
    @JsonNames("auto_reject_in_seconds")
    val autoRejectInSeconds: Int?,
    @JsonNames("reject_message")
    val rejectMessage: String?,
    val bankDetails: BankDetailsEntity?,
) {
    /**
     * This payload carries no flow details, so the result always has flowDetails set to null.
     * Every other field is passed through unchanged.
     */
    fun toTransactionEntity(): TransactionEntity = TransactionEntity(
        invoice = invoice,
        status = status,
        payment = payment,
        payout = payout,
        updatedAt = updatedAt,
        createdAt = createdAt,
        fees = fees,
        feesInCrypto = feesInCrypto,
        flags = flags,
        verification = verification,
        flowDetails = null,
        crypto = crypto,
        autoRejectInSeconds = autoRejectInSeconds,
        rejectMessage = rejectMessage,
        bankDetails = bankDetails,
    )
}
