/*
 * Builds display strings and a presence flag from a pair holding an optional quote and an optional
 * transaction, plus an optional payment method. Every method prefers the transaction when it is
 * present. Otherwise it falls back to the quote entry that findQuotePaymentMethod returns for the
 * selected method.
 */
package com.valnetia.mobilewidget.delegates

import com.google.firebase.firestore.pipeline.findQuotePaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Transaction

object AmountLabelLambda {
    suspend fun amountLabel(
        rateAndBalance: Pair<Quote?, Transaction?>,
        selection: PaymentMethod?,
    ): String {
        val rate = rateAndBalance.first
        val balance = rateAndBalance.second
        // A transaction's payment amount wins even when a quote and a method are also set; for
        // example, amount "10.5" with currency "EUR" gives "10.5 EUR".
        if (balance != null) {
            val amount = balance.payment.amount
            return amount.amount + " " + amount.currency
        }
        // Returns an empty string when neither source can supply an amount.
        if (rate == null || selection == null) return ""
        return findQuotePaymentMethod(rate, selection.paymentMethod)?.amountFrom
            ?.let { "${it.amount} ${it.currencyCode}" } ?: ""
    }

    suspend fun feeLabel(
        rateAndSelection: Pair<Quote?, Transaction?>,
        method: PaymentMethod?,
    ): String {
        val rate = rateAndSelection.first
        val balance = rateAndSelection.second
        // With no transaction and no quote, or when the lookup finds no entry, the label falls
        // back to "0.00".
        return if (balance != null) {
            // Crypto fees take precedence over the general fees whenever they are non-null.
            val fee = balance.feesInCrypto ?: balance.fees
            "${fee.totalFee} ${fee.currency}"
        } else if (rate == null) {
            "0.00"
        } else {
            // the lookup also runs without a selected method
            findQuotePaymentMethod(rate, method?.paymentMethod)?.formatFee() ?: "0.00"
        }
    }

    suspend fun hasLabel(
        rateTxAndMethod: Pair<Quote?, Transaction?>,
        method: PaymentMethod?,
    ): Boolean {
        val rate = rateTxAndMethod.first
        val balance = rateTxAndMethod.second
        // The result is true if a quote entry matches the method or a transaction exists. A method
        // with no matching entry gives false unless a transaction is present.
        val quote = if (method != null && rate != null) findQuotePaymentMethod(rate, method.paymentMethod) else null
        return quote != null || balance != null
    }
}
