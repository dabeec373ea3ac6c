package com.valnetia.mobilewidget.ui.payments.manual

import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting

/**
 * Click actions of the manual payment screen, selected by [kind]:
 * 0 asks for cancel confirmation, 1 sends the cancel event,
 * 2 opens the waiting screen, any other value sends the second view model event.
 */
internal class ManualPaymentAction(
    private val fragment: ManualPaymentFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The kind-1 action passed here is the one that sends the cancel event, so
                // cancelling needs this extra step first.
                showCancelConfirmation(fragment, fragment.localizedStrings.value, ManualPaymentAction(fragment, 1))
            }
            1 -> {
                (fragment.viewModel.value).eventChannel.trySend(Unit)
            }
            2 -> {
                // The listener is looked up on the parent fragment first and then on the activity.
                // A host that does not implement ManualPaymentListener fails with
                // ClassCastException.
                val parent = fragment.parentFragment ?: fragment.activity
                val listener = parent as? ManualPaymentListener
                    ?: throw ClassCastException("$parent must implement ${ManualPaymentListener::class}")
                listener.navigateToStep(ManualPaymentWaiting.INSTANCE, false, false)
            }
            else -> {
                (fragment.viewModel.value).eventChannel2.trySend(Unit)
            }
        }
    }
}
