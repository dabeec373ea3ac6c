/*
 * Turns upstream values into what the downstream collector needs, with mode choosing the branch:
 * an edit direction, the fees for the selected payment method, the current direction, or a freshly
 * loaded quote.
 */
package com.valnetia.mobilewidget.ui.quote

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import kotlinx.coroutines.flow.FlowCollector

class QuoteFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: QuoteViewModel2,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val amountString = value as String
                // The amount text itself does not matter; only processingFlow decides between the
                // two equivalent directions.
                val direction = if (viewModel.processingFlow.value) {
                    QuoteDirection.TO_EQUIVALENT
                } else {
                    QuoteDirection.FROM_EQUIVALENT
                }
                downstream.emit(direction)
            }
            1 -> {
                val quote = value as Quote?
                val paymentMethod = viewModel.profileState.value
                val paymentMethodId = paymentMethod?.paymentMethod
                // Fees stay null unless the quote, the profile state and its payment method are
                // all present and the lookup finds an item; crypto fees win over plain fees.
                val fees = if (quote != null && paymentMethod != null && paymentMethodId != null) {
                    N.d(quote, paymentMethodId)?.let { item ->
                        item.feesInCrypto ?: item.fees
                    }
                } else null
                downstream.emit(fees)
            }
            2 -> {
                value as String
                downstream.emit(viewModel.directionFlow.value)
            }
            else -> {
                val direction = viewModel.directionFlow.value
                downstream.emit(viewModel.loadQuote(direction))
            }
        }
    }
}
