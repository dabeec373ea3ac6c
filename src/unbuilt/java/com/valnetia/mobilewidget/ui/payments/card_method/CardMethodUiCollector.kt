package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.core.view.isVisible
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Renders the card list and the payment error text of [BasePaymentMethodFragment].
 */
class CardMethodUiCollector(
    private val binding: CardMethodBinding,
    private val viewModel: BasePaymentMethodFragment,
    private val kind: Int,

    ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 casts the value to a list; the list is scrolled to the top once the adapter
            // has committed it.
            0 ->  viewModel.adapter.submitList(value as List<Nothing>) {
                binding.rvCards.scrollToPosition(0)
            }
            else ->
                renderState(value as SelectableState?)
        }
    }

    private suspend fun renderState(
        state: SelectableState?,

        ) {
        // first() suspends until balanceState emits a value.
        val balance = viewModel.viewModel.balanceState.first()
        // While the balance shows a pending payment and submitState is false, the error label is
        // left as it is.
        val isCardPaymentPending = balance?.payment?.isPending == true && !viewModel.viewModel.submitState.value
        if (isCardPaymentPending) return

        val paymentErrorTV = binding.mtPaymentError

        when(state) {
            is SelectedMethod -> {
                paymentErrorTV.text = viewModel.strings.translate("mobsdk.payment_details_select_method_error")
                paymentErrorTV.isVisible = !state.selected
            }
            is PaymentState -> {
                // Falls back to the generic card error key when the state has none.
                val localeKey = state.localeKey ?: "mobsdk.transaction_processing_card_error"
                paymentErrorTV.text = viewModel.strings.translate(localeKey)
                paymentErrorTV.isVisible = state.paymentError
            }
            is NotSupportedPaymentState -> {
                paymentErrorTV.text = viewModel.strings.translate("mobsdk.new_card_cant_receive_payouts")
                paymentErrorTV.isVisible = true
            }
            is GeneralPaymentError -> {
                paymentErrorTV.text = viewModel.strings.translate(state.localeKey)
                paymentErrorTV.isVisible = true
            }
            // Hides the label but keeps its last text.
            null -> {
                paymentErrorTV.isVisible = false
            }
        }
    }
}
