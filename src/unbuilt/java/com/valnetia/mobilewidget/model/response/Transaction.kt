/*
 * Derives display values from a transaction's payment, payout and optional crypto parts.
 * lazyCardType classifies the sell card number once and caches the outcome, null included.
 * toLocalTransaction copies the asset id, payout currency and service name into a
 * LocalTransaction. It adds the icon path behind a base address chosen from the configured
 * environment, and passes false and nulls for the remaining fields.
 */
package com.valnetia.mobilewidget.model.response

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.local.LocalTransaction

// Members of Transaction (src/main/java/.../model/response/Transaction.kt) left out of the build:
// lazyCardType reads a card number that sell details do not carry and calls the absent
// VisaValidator/MastercardValidator, and nothing calls it; toLocalTransaction builds the absent
// LocalTransaction, whose only caller (ui SwitchingFlowCollector) reads an invoiceId it is not given.
private class TransactionLeftOut(val payment: Payment, val payout: Payment, val crypto: TransactionCrypto?) {
    /**
     * Visa is tested before Mastercard. Null when there is no sell card number, neither check
     * matches, or a check throws.
     */
    val lazyCardType: String? by lazy {
        payment.sellDetails?.cardNumber?.let {
            try {
                VisaValidator().applies(it)
                    .takeIf { it }
                    ?.let { "Visa" }
                    ?: MastercardValidator().applies(it)
                        .takeIf { it }
                        ?.let { "Mastercard" }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * A missing asset id or icon becomes an empty string. The icon URL follows the same
     * environment rule as lazyUrl, but it is rebuilt on every call.
     */
    fun toLocalTransaction(): LocalTransaction {
        return LocalTransaction(
            crypto?.assetId ?: "",
            payout.amount.currency,
            payout.service.name,
            payout.service.icon?.let {
                // The when covers every environment with no else branch, so adding a
                // ValnetiaEnvironment value fails to compile here until it gets a base. Example:
                // icon "a.png" under SANDBOX becomes the sandbox base, a slash, then "a.png".
                val baseUrl = when (N.e().configuration().environment) {
                    ValnetiaEnvironment.SANDBOX -> "https://widget.sandbox.example"
                    ValnetiaEnvironment.QA -> "https://widget-qa.dev.example"
                    ValnetiaEnvironment.PROD -> "https://widget.example"
                    ValnetiaEnvironment.DEV -> "https://widget-widget.dev.example"
                }
                "$baseUrl/$it"
            } ?: "",
            false,
            null,
            null,
            null,
            null
        )
    }

}
