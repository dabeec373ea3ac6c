/*
 * Sets the view model's selectedFlow to SelectedMethod(enabled) when hasNext is true; otherwise
 * the flow keeps its value.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

class BooleanFlowCollector(
    private val viewModel: CardMethodBaseViewModel
) : suspend (Boolean, Boolean) -> Unit {
    override suspend fun invoke(hasNext: Boolean, enabled: Boolean) {
        if (hasNext) {
            viewModel.selectedFlow.value = SelectedMethod(enabled)
        }
    }
}
