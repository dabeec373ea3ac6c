/*
 * Groups three independent flows, each null until set. Nothing here moves pendingQuote into
 * activeQuote or ties either quote to quoteData.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.response.Quote
import kotlinx.coroutines.flow.MutableStateFlow

/** The quote the user is looking at: what it was last asked with, and the quotes the poller keeps fresh. */
class QuoteStore {
    val quoteData = MutableStateFlow<QuoteData?>(null)
    val activeQuote = MutableStateFlow<Quote?>(null)
    val pendingQuote = MutableStateFlow<Quote?>(null)
}
