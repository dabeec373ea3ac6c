/*
 * Collects the quote view model's flows into binding collectors, chosen by kind. Kind 0 collects
 * the UI state, and kind 1 a flow built from the balance state. Any other kind sends the quote
 * flow into QuoteTextCollector.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.lifecycle.v0
import com.valnetia.mobilewidget.ui.payments.methods.StateFlowEmitter
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.flow.x

// Kinds of QuoteUiCollector (src/main/java) that nothing in the build launches (they collect flows the
// built QuoteViewModel does not hold, into the absent QuoteBindingCollector), as they stand in the first commit.

            0 -> {
                fragment.quoteViewModel.uiStateFlow.collect(QuoteBindingCollector(binding, fragment, 0))
            }
            1 -> {
                val balanceFlow = v0.a(fragment.quoteViewModel.balanceState)
                u.r(x(StateFlowEmitter(2, null, 11), balanceFlow))
                    .collect(QuoteBindingCollector(binding, fragment, 1))
            }
            else -> {
                val quoteFlow = fragment.quoteViewModel.quoteFlow
                quoteFlow.collect(QuoteTextCollector(binding, 4))
            }
