/*
 * Supplies direction-specific quote rules to QuoteViewModel, which gets the currency repository
 * from the widget's repository provider.
 */
package com.valnetia.mobilewidget.ui.quote

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import kotlin.text.Regex

class QuoteViewModelImpl : QuoteViewModel(
    currencyRepository = requireWidget().repoProvider().currencyRepository,
) {

    /**
     * Empty string when amountToEquivalent or its amount is null.
     */
    override fun toDisplayAmount(k: QuotePaymentMethod): String = k.amountToEquivalent?.amount.orEmpty()

    override fun isExactAmount(direction: QuoteDirection): Boolean = direction == QuoteDirection.TO || direction == QuoteDirection.FROM_EQUIVALENT

    /**
     * For TO, each U+066B or comma becomes a dot, so "1,5" turns into "1.5"; every other direction
     * goes through AmountParser instead.
     */
    override fun formatValue(s: String, direction: QuoteDirection): String = if (direction != QuoteDirection.TO) {
        AmountParser.parseAmount(s)
    } else {
        Regex("[\u066b,]").replace(s, ".")
    }

    override fun createQuote(data: QuoteData, s: String): QuoteData = data.copy(promoCode = s)
}
