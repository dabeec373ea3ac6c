package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.request.QuoteData
import kotlinx.coroutines.flow.MutableStateFlow

/** The quote the user is looking at: what it was last asked with. */
class QuoteStore {
    val quoteData = MutableStateFlow<QuoteData?>(null)
}
