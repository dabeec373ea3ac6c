/*
 * A payment service from the server, with checks that classify it by its slug.
 */
package com.valnetia.mobilewidget.model.response

data class ServiceInfo(
    val name: String,
    val slug: String,
    val icon: String?
) {

    /**
     * Both checks lowercase the slug and match substrings, not whole slugs.
     */
    fun isNotCreditCard() = !slug.lowercase().contains("credit-card")

    /**
     * Matches either transfer slug anywhere in the text, so "eu-swift-bank-transfer" counts but
     * "bank-transfer" alone does not.
     */
    fun isBankTransfer() = slug.lowercase().let {
        it.contains("manual-bank-transfer") || it.contains("swift-bank-transfer")
    }
}
