/*
 * Suspends on owner.loadQuote with null and returns its result.
 */
package com.valnetia.mobilewidget.ui.quote

class QuoteStateContinuation(val owner: QuoteViewModel2) {
    suspend fun invokeSuspend() = owner.loadQuote(null)
}
