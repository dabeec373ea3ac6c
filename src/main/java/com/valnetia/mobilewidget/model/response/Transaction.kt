/*
 * Groups a transaction's payment and payout sides with its fees, verification, timestamps and
 * optional crypto, bank and flow details. It also derives display values from these: an icon
 * address built from the payout service icon and the current widget environment, a title taken
 * from the payout service name, an error flag and a PayPal check.
 */
package com.valnetia.mobilewidget.model.response

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import org.threeten.bp.ZonedDateTime

data class Transaction(
    val invoiceId: String,
    val status: String,
    val transactionStatus: TransactionStatus2,
    val payment: Payment,
    val payout: Payment,
    val flags: PaymentFlags,
    val verification: Verification,
    val updatedAt: ZonedDateTime,
    val createdAt: ZonedDateTime,
    val fees: TransactionFees,
    val feesInCrypto: TransactionFees?,
    val flowDetails: FlowDetails?,
    // Never filled in; always null
    val details: Any? = null,
    val crypto: TransactionCrypto?,
    val autoRejectSeconds: Int?,
    val rejectMessage: String?,
    val bankDetails: BankDetails?,
    val checks: TransactionChecks = TransactionChecks(),
) {


    /**
     * Computed once, on first read. It joins the environment's base address with the icon path, so
     * icon "a.png" gives "<base>/a.png". It is an empty string when the payout service has no
     * icon.
     */
    val lazyUrl: String by lazy {
        payout.service.icon?.let {
            val baseUrl = when (requireWidget().configuration().environment) {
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
     * Set at construction, so a null isError on the payment counts as no error.
     */
    val isError = payment.isError ?: false

    /**
     * Case-insensitive substring match, so any slug containing "paypal" gives true.
     */
    val isPaypal = payment.service.slug.lowercase().contains("paypal", false)
}
