package com.valnetia.mobilewidget.ui.payments.manual

import com.valnetia.mobilewidget.model.local.ManualPayment

/**
 * Click actions of the waiting screen, selected by [kind]:
 * 0 asks for cancel confirmation, 1 goes back to the manual payment screen,
 * any other value sends the cancel event.
 */
internal class ManualPaymentWaitingAction(
    private val fragment: ManualPaymentWaitingFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The kind-2 action passed here is the one that sends the cancel event, so
                // cancelling needs confirmation.
                showCancelConfirmation(fragment, fragment.localizedStrings.value, ManualPaymentWaitingAction(fragment, 2))
            }
            1 -> {
                // The lookup is the parent fragment, then the activity. A missing
                // ManualPaymentListener throws ClassCastException.
                val parent = fragment.parentFragment ?: fragment.activity
                val listener = parent as? ManualPaymentListener
                    ?: throw ClassCastException("$parent must implement ${ManualPaymentListener::class}")
                listener.navigateToStep(ManualPayment.INSTANCE, false, false)
            }
            else -> {
                (fragment.viewModel.value).eventChannel.trySend(Unit)
            }
        }
    }
}
