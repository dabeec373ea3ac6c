/*
 * Holds bank-transfer details for a beneficiary and the deposit. Every field is nullable, so
 * callers must handle any missing value.
 */
package com.valnetia.mobilewidget.model.response

@Suppress("ConstructorParameterNaming")
data class BankDetails(
    val iban: String?,
    val receiver: String?,
    val beneficiaryAddress: String?,
    val depositAmount: String?,
    val comment: String?,
    val beneficiaryAccountNumber: String?,
    val beneficiaryName: String?,
    val beneficiaryBankAddress: String?,
    val beneficiaryBankName: String?,
    val beneficiaryBankBic: String?
)
