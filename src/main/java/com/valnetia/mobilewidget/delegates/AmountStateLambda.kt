/*
 * Produces the destination amount text together with a theme colour attribute, and merges loading
 * and error flags into the payment methods state. amountState prefers the transaction payout,
 * colouring it by comparing the original amount with the current one. Failing that, it uses the
 * quote entry's amountTo in the primary text colour, and empty text otherwise.
 */
package com.valnetia.mobilewidget.delegates

import com.google.firebase.firestore.pipeline.findQuotePaymentMethod
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsState
import xyz.lorvaria.pay.R

object AmountStateLambda {
    suspend fun amountState(
        rateOrBalance: Pair<Quote?, Transaction?>,
        method: PaymentMethod?,
        operationType: OperationType,
    ): AmountTo {
        val rate = rateOrBalance.first
        val balance = rateOrBalance.second
        // A transaction can exist without a payout amount; in that case the quote branch below is
        // used instead.
        val transactionPayout = balance?.payout?.amount
        return when {
            balance != null && transactionPayout != null -> {
                // Both values are parsed as doubles. A non-numeric or missing original leaves both
                // flags false, which gives the primary colour.
                val requestedNumber = transactionPayout.amount.toDoubleOrNull()
                val originalNumber = transactionPayout.originalAmount?.toDoubleOrNull()
                val priceIncreased =
                    requestedNumber != null && originalNumber != null && originalNumber > requestedNumber
                val priceDecreased =
                    requestedNumber != null && originalNumber != null && originalNumber < requestedNumber
                val colorAttr = when {
                    // Original 100 and current 110 gives the success colour. Original 120 and
                    // current 110 gives the danger colour only for SELL_CRYPTO and the primary
                    // colour for any other operation.
                    !priceIncreased -> if (priceDecreased) R.attr.valnetiaColorSuccess else R.attr.valnetiaColorTextPrimary
                    operationType == OperationType.SELL_CRYPTO -> R.attr.valnetiaColorDanger
                    else -> R.attr.valnetiaColorTextPrimary
                }
                AmountTo("${transactionPayout.amount} ${transactionPayout.currency}", colorAttr)
            }
            rate != null && method != null -> {
                val amountTo = findQuotePaymentMethod(rate, method.paymentMethod)?.amountTo
                if (amountTo != null) {
                    AmountTo(
                        "${amountTo.amount} ${amountTo.currencyCode}",
                        R.attr.valnetiaColorTextPrimary,
                    )
                } else {
                    // A quote without an entry for the method yields empty text.
                    AmountTo("", R.attr.valnetiaColorTextPrimary)
                }
            }
            else -> AmountTo("", R.attr.valnetiaColorTextPrimary)
        }
    }

    suspend fun methodsState(
        state: PaymentMethodsState,
        balanceAndRate: Pair<Boolean, Throwable?>,
        methodsLoading: Pair<Boolean, Throwable?>,
    ): PaymentMethodsState {
        // Loading is true if either source is loading. An error from loading the methods takes
        // precedence over the balance and rate error, and the methods list is carried over
        // unchanged.
        val isLoading = balanceAndRate.first || methodsLoading.first
        val error = methodsLoading.second ?: balanceAndRate.second
        return PaymentMethodsState(state.paymentMethods, isLoading, error)
    }
}
