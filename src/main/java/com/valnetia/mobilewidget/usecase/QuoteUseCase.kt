/*
 * Sends quote requests through QuoteSubmitContinuation inside UseCase.execute, with
 * sessionRepository and quoteRepository taken from repoProvider() when the use case is built.
 * requote is the continue button's second request, and its answer becomes
 * quoteRepository.activeQuote.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.response.Quote

/** Quotes for the widget's request, asked for with the user's token when there is one. */
class QuoteUseCase : UseCase() {
    internal val api = WidgetApi
    val sessionRepository = requireWidget().repoProvider().k
    val quoteRepository = requireWidget().repoProvider().quoteRepository

    /**
     * Asks for [data] again without its payment or payout method (they are chosen again on the next step) and keeps
     * the quote that comes as the one the next steps go on with.
     */
    suspend fun requote(data: QuoteData, requestId: String): Outcome {
        // copy leaves the caller's data untouched; only the copy loses its payment and payout
        // methods.
        val result = execute { QuoteSubmitContinuation(this, data.copy(paymentMethod = null, payoutMethod = null), requestId)() }
        // Only a ValueResult replaces activeQuote; a failure leaves the previously kept quote in
        // place.
        if (result is ValueResult) quoteRepository.activeQuote.value = result.value as Quote
        return result
    }
}
