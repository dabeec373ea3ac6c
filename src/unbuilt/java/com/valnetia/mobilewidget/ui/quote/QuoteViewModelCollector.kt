package com.valnetia.mobilewidget.ui.quote

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuotePaymentMethodError
import com.valnetia.mobilewidget.model.response.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by the quote view model for its flows.
 *
 * - kind = 0: stores a new amount input when it differs from the current one
 * - kind = 1: forwards a string into the auth repository's input flow
 * - kind = 2: fills the amount inputs from a quote, or restores/clears them when the quote is null
 * - kind = 3: forwards view states to the navigation channel
 * - kind = 4: fills the amount inputs from a (quote, key) pair
 * - kind = 5: sends the first payment method error to the error channel
 * - else: triggers the refresh signal on a success without a value
 */
class QuoteViewModelCollector(private val kind: Int, private val viewModel: QuoteViewModel2) : FlowCollector<Any?> {

override suspend fun emit(value: Any?) {
    when (kind) {
        0 -> {
            val input = value as String
            // An unchanged value is not written again.
            if (viewModel.amountInput.value != input) {
                viewModel.amountInput.update(input)
            }
        }

        1 -> {
            viewModel.authRepository.inputFlow.l(value as String)
        }

        2 -> {
            val quote = value as Quote?
            if (quote == null) {
                val response = viewModel.quoteResponse
                val counter = viewModel.counterQuoteResponse
                val toInput = viewModel.toInput
                val fromInput = viewModel.fromInput
                // Earlier amounts are restored only when both responses exist. Both are then
                // cleared, so a second null quote clears the inputs instead.
                if (response != null && counter != null) {
                    toInput.setValueTracked(counter.amount, isMain = true)
                    fromInput.setValueTracked(response.amount, isMain = true)
                    viewModel.quoteResponse = null
                    viewModel.counterQuoteResponse = null
                } else {
                    toInput.setValueTracked("", isMain = true)
                    fromInput.setValueTracked("", isMain = true)
                    viewModel.equivalentInput.setValueTracked("", isMain = true)
                }
            } else {
                try {
                    // A missing profile makes requireNotNull throw. The catch below turns that, a
                    // failed cast or a failed lookup into an ErrorHolder.
                    val profile = requireNotNull(viewModel.profileState.value)
                    val item = N.d(quote, (profile as PaymentMethod).id)
                    // If no item matches the profile id, the inputs keep their current values.
                    if (item != null) {
                        viewModel.fromInput.setValueTracked(viewModel.formatValue(item.amountFrom.value, QuoteDirection.FROM), isMain = true)
                        viewModel.toInput.setValueTracked(viewModel.formatValue(item.amountTo.value, QuoteDirection.TO), isMain = true)
                        viewModel.equivalentInput.setValueTracked(viewModel.toDisplayAmount(item), isMain = true)
                    }
                } catch (e: Throwable) {
                    viewModel.errorChannel.send(ErrorHolder())
                }
            }
        }

        3 -> {
            viewModel.navigationChannel.send(value as ViewState<*>)
        }

        4 -> {
            val (quote, key) = value as Pair<Quote?, String?>
            // If the quote or the key is missing, nothing changes.
            if (quote == null || key == null) return
            val item = N.d(quote, key)
            if (item != null) {
                viewModel.fromInput.setValueTracked(viewModel.formatValue(item.amountFrom.value, QuoteDirection.FROM), isMain = true)
                viewModel.toInput.setValueTracked(viewModel.formatValue(item.amountTo.value, QuoteDirection.TO), isMain = true)
                viewModel.equivalentInput.setValueTracked(viewModel.toDisplayAmount(item), isMain = true)
            }
        }

        5 -> {
            val errors = value as List<QuotePaymentMethodError>
            // Only the first error is reported; an empty list makes first() throw
            // NoSuchElementException.
            val error = errors.first().error
            viewModel.errorChannel.send(Error(error.message))
        }

        else -> {
            // Only a success with no value triggers a refresh; successes that carry a value and
            // other states are ignored.
            if (value is ValueSuccess<*> &&  value.value == null) {
                viewModel.refreshSignal.setValue(Unit)
            }
        }
    }
}
}
