package com.valnetia.mobilewidget.ui.payments.manual

import com.google.firebase.firestore.util.y
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity

/**
 * Click actions of the waiting screen, selected by [kind]:
 * 0 asks for cancel confirmation, 1 goes back to the manual payment screen,
 * any other value sends the cancel event.
 */
internal class ManualPaymentWaitingAction(
    private val fragment: ManualPaymentWaitingFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The kind-2 action passed here is the one that sends the cancel event, so
                // cancelling needs confirmation.
                y.k(fragment, fragment.strings, ManualPaymentWaitingAction(fragment, 2))
            }
            1 -> {
                // The lookup is the parent fragment, then the activity. A missing
                // ManualPaymentListener throws ClassCastException.
                val parent = fragment.parentFragment ?: fragment.activity
                val listener = parent as? ManualPaymentListener
                    ?: throw ClassCastException("$parent must implement ${ManualPaymentListener::class}")
                // The host must be a ValnetiaMainBuyActivity, or this cast throws.
                MobileWidgetMainActivity.navigateTo(listener as ValnetiaMainBuyActivity, ManualPayment, 6)
            }
            else -> {
                (fragment.viewModel.value).eventChannel.trySend(Unit)
            }
        }
    }
}
