/*
 * Records the quote in the quote repository, then fetches a quote for the currency from the API,
 * sending the session JWT or null.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.request.QuoteData

class QuoteSubmitContinuation(val useCase: QuoteUseCase, val quote: QuoteData, val currency: String) {
    suspend operator fun invoke() : Any? {
        val jwt = useCase.sessionRepository.getTokenOrNull()?.jwt
        val api = useCase.api
        useCase.quoteRepository.quoteData.value = quote
        return api.getQuote(currency, quote, jwt)
    }
}
