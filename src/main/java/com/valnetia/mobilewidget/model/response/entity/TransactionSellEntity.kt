/*
 * Holds one sell transaction as decoded from a JSON response by kotlinx.serialization, nesting the
 * payment, payout, fee, flag and verification entities beside status and timestamp strings.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames is experimental, hence the opt-in; during decoding it lets the snake_case key, such as
 * updated_at, stand in for the property name updatedAt.
 */
@OptIn(ExperimentalSerializationApi::class)
@Keep
@Serializable
internal data class TransactionSellEntity(
    val invoice: String,
    val status: String,
    val payment: PaymentSellEntity,
    val payout: PayoutSellEntity,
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
)
