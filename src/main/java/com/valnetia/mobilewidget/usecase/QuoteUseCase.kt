package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.UseCase

/** Quotes for the widget's request, asked for with the user's token when there is one. */
class QuoteUseCase : UseCase() {
    internal val api = WidgetApi
    val sessionRepository = requireWidget().repoProvider().k
    val quoteRepository = requireWidget().repoProvider().quoteRepository
}
