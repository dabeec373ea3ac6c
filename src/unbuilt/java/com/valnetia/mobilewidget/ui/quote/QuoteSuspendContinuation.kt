/*
 * Suspends on owner.fetchQuote and returns whatever that call yields.
 */
package com.valnetia.mobilewidget.ui.quote

class QuoteSuspendContinuation(val owner: QuoteViewModel2) {
    suspend fun invokeSuspend() = owner.fetchQuote()
}
