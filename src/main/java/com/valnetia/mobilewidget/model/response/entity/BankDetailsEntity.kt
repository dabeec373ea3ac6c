/*
 * Holds bank transfer details decoded from JSON by kotlinx.serialization; every value is a
 * nullable string, so a JSON null in any field decodes without error.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Keep stops code shrinking from removing the class, and each JsonNames lets decoding also accept
 * the snake_case key besides the camelCase property name.
 */
@Keep
@Serializable
data class BankDetailsEntity(
        val iban: String?,
        val receiver: String?,
        @JsonNames("beneficiary_address")
        val beneficiaryAddress: String?,
        @JsonNames("deposit_amount")
        val depositAmount: String?,
        val comment: String?,
        @JsonNames("beneficiary_account_number")
        val beneficiaryAccountNumber: String?,
        @JsonNames("beneficiary_name")
        val beneficiaryName: String?,
        @JsonNames("beneficiary_bank_address")
        val beneficiaryBankAddress: String?,
        @JsonNames("beneficiary_bank_name")
        val beneficiaryBankName: String?,
        @JsonNames("beneficiary_bank_bic")
        val beneficiaryBankBic: String?,
)
