/*
 * Renders flow values into the card method view. Index 0 takes each value as the card option list
 * and submits it to the fragment's adapter. Any other index takes it as a SelectableState and sets
 * the text and visibility of the binding's title view.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.core.view.isVisible
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders the card list and the payment error text of [BasePaymentMethodFragment]. (Its check for a
 * pending payment stands in the file of the same path under src/unbuilt.)
 */
class CardMethodUiCollector(
    private val binding: CardMethodBinding,
    private val viewModel: BasePaymentMethodFragment,
    private val kind: Int,

    ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The scroll to the top is passed as submitList's callback, so it runs after the list
            // is submitted rather than at once.
            0 ->  viewModel.getAdapter().submitList(value as List<CardMethodOption>) {
                binding.cardList.scrollToPosition(0)
            }
            else ->
                renderState(value as SelectableState?)
        }
    }

    private fun renderState(
        state: SelectableState?,

        ) {
        val paymentErrorTV = binding.title

        when(state) {
            is SelectedMethod -> {
                paymentErrorTV.text = viewModel.localizedStrings.value.translate("mobsdk.payment_details_select_method_error")
                // For example, selected false shows the error and selected true hides it.
                paymentErrorTV.isVisible = !state.selected
            }
            is PaymentState -> {
                // A state with no localeKey falls back to the generic card processing error key.
                val localeKey = state.localeKey ?: "mobsdk.transaction_processing_card_error"
                paymentErrorTV.text = viewModel.localizedStrings.value.translate(localeKey)
                paymentErrorTV.isVisible = state.hasPaymentError
            }
            is NotSupportedPaymentState -> {
                paymentErrorTV.text = viewModel.localizedStrings.value.translate("mobsdk.new_card_cant_receive_payouts")
                paymentErrorTV.isVisible = true
            }
            is GeneralPaymentError -> {
                paymentErrorTV.text = viewModel.localizedStrings.value.translate(state.localeKey)
                paymentErrorTV.isVisible = true
            }
            // A null state hides the title but leaves its previous text in place.
            null -> {
                paymentErrorTV.isVisible = false
            }
        }
    }
}
