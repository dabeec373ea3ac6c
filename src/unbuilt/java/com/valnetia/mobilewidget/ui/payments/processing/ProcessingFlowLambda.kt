/*
 * Extension functions that run inside flow builders and emit into the surrounding collector.
 * submitQuote emits either an empty success, or a loading state followed by the quote result.
 * Along the way it changes the view model's inputs, its pending state or its request channel. The
 * two option functions forward a picker's LiveData into a FilteringCollector with the given
 * options, and transformCombined spreads an array of combined values over a three-argument
 * transform.
 */
package com.valnetia.mobilewidget.ui.payments.processing

// The rest of ProcessingFlowLambda.kt (src/main/java holds the processing screen's processor load and the bank
// payment's two flows): the flows of view models not in the build.

import androidx.lifecycle.asFlow
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.FilteringCollector
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel2
import com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Any?>.submitQuote(
    viewModel: QuoteViewModel2,
    data: QuoteData
) {
    // A blank amount skips the request. It emits an empty success and clears all three inputs
    // instead of showing loading.
    if (data.amount.isBlank()) {
        emit(ValueSuccess(null))
        viewModel.fromInput.setValue("", false)
        viewModel.toInput.setValue("", false)
        viewModel.equivalentInput.setValue("", false)
    } else {
        emit(ViewStateLoading)
        // The quote call suspends until the use case finishes, so ViewStateLoading stays the last
        // emitted state until the result is checked and emitted below.
        val viewState = r.b(
            viewModel.quoteUseCase.execute(
                QuoteSubmitContinuation(
                    viewModel.quoteUseCase,
                    data,
                    viewModel.pendingQuoteId,
                    null
                )
            )
        )
        // A successful quote clears the pending state. A server NotFound is also sent to
        // quoteRequestChannel before being emitted. Any other failure is only emitted.
        if (viewState is ValueSuccess) {
            viewModel.quoteStore.pendingState.value = null
        } else if (viewState is ThrowableError && viewState.throwable is ApiException.Server.NotFound) {
            // send suspends while the channel has no room, which delays the emit below until the
            // NotFound state is accepted.
            viewModel.quoteRequestChannel.send(viewState)
        }
        emit(viewState)
    }
}

internal suspend fun FlowCollector<Any?>.collectWalletOptions(
    viewModel: FiatCurrencyPickerViewModel,
    options: List<Any?>
) {
    // asFlow first emits the LiveData's current value, if it has one, and then each change. It
    // never completes by itself, so this call suspends for as long as collection lasts.
    viewModel.currencySource.asFlow().collect(FilteringCollector(this, options, 1))
}

internal suspend fun FlowCollector<Any?>.collectCryptoOptions(
    viewModel: CryptoPickerViewModel,
    options: List<Any?>
) {
    // Works like collectWalletOptions, but the selected codes go through FilteringCollector kind
    // 2.
    viewModel.selectedCodes.asFlow().collect(FilteringCollector(this, options, 2))
}

// Passes the three latest values of a combined flow to the transform
internal suspend fun FlowCollector<Any?>.transformCombined(
    transform: suspend FlowCollector<Any?>.(Any?, Any?, Any?) -> Unit,
    values: Array<Any?>
) {
    // values must hold at least three entries, or this throws. Any extra entries are ignored.
    transform(values[0], values[1], values[2])
}
