package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.core.ui.MutableValue
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import kotlinx.coroutines.flow.FlowCollector

/** The picker's items for a query: the countries, or the states of the country it names. */
internal fun BillingAddressViewModel.loadItems(): suspend FlowCollector<List<CodeLabelItem>>.(Pair<BillingAddressField, String?>) -> Unit =
    { (type, country) ->
        emit(if (type == BillingAddressField.STATE) billingAddressManager.getStates(country) else billingAddressManager.getCountries())
    }

/** The items that match the search text, again on each change of the text. */
internal fun BillingAddressViewModel.filterItems(): suspend FlowCollector<List<Any>>.(List<CodeLabelItem>) -> Unit =
    { items -> @Suppress("UNCHECKED_CAST") (addressInput as MutableValue<String>).asFlow().collect(FilteringCollector(this, items, 0)) }
