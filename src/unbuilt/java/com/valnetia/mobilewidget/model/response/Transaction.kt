package com.valnetia.mobilewidget.model.response

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.local.LocalTransaction
import org.threeten.bp.D

data class Transaction(
    val invoiceId: String,
    val status: String,
    val transactionStatus: TransactionStatus,
    val payment: Payment,
    val payout: Payment,
    val flags: PaymentFlags,
    val verification: Verification,
    val updatedAt: D,
    val createdAt: D,
    val fees: TransactionFees,
    val feesInCrypto: TransactionFees?,
    val flowDetails: FlowDetails?,
    // Never filled in; always null
    val details: Any? = null,
    val crypto: TransactionCrypto?,
    val autoRejectSeconds: Int?,
    val rejectMessage: String?,
    val bankDetails: BankDetails?,
) {


    val lazyUrl: String by lazy {
        payout.service.icon?.let {
            val baseUrl = when (N.e().configuration().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://widget.sandbox.example"
                ValnetiaEnvironment.QA -> "https://widget-qa.dev.example"
                ValnetiaEnvironment.PROD -> "https://widget.example"
                ValnetiaEnvironment.DEV -> "https://widget-widget.dev.example"
            }
            "$baseUrl/$it"
        } ?: ""
    }
    val lazyTitle: String by lazy {
        payout.service.name
    }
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
     * A missing error flag on the payment counts as no error.
     */
    val isError = payment.isError ?: false

    /**
     * The slug is lowercased first, so "paypal" matches in any casing anywhere in it.
     */
    val isPaypal = payment.service.slug.lowercase().contains("paypal", false)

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
