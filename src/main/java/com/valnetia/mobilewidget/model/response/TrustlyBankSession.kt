/*
 * Holds a bank session's id, account and bank names, account number and provider id.
 */
package com.valnetia.mobilewidget.model.response

data class TrustlyBankSession(
    val id: String,
    val accountName: String,
    val bankName: String,
    val accountNumber: String,
    val providerId: String
)
