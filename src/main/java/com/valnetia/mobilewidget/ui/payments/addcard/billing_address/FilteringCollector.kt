package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

import com.valnetia.mobilewidget.model.local.CodeLabelItem
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry
import kotlinx.coroutines.flow.FlowCollector

// Filters the items by each emitted query before passing them downstream; a blank query passes all items.
class FilteringCollector(
    private val downstream: FlowCollector<List<Any>>,
    private val items: List<Any>,
    private val mode: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val filtered =
            if (value.isBlank()) items
            else items.filter { matches(it, value) }
        downstream.emit(filtered)
    }

    private fun matches(
        item: Any,
        value: String,
    ): Boolean =
        when (mode) {
            0 ->
                (item as CodeLabelItem).let {
                    // An item matches when either of its two text fields contains the query,
                    // ignoring case.
                    it.code.contains(value, true) ||
                        it.label.contains(value, true)
                }
            1 ->
                (item as FiatCurrencyEntry).let {
                    it.fiat.name.contains(value, true) ||
                        it.fiat.currency.contains(value, true)
                }
            else ->
                (item as CryptoCurrencyItem).let {
                    it.crypto.name.contains(value, true) ||
                        it.crypto.currency.contains(value, true)
                }
        }
}
