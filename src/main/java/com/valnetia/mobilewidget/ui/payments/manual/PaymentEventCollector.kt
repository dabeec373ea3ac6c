/*
 * Turns values from the view model's flows into a move to another payment step, or into an error
 * toast. Kind 0 moves to NoneState on success and kind 1 moves to ManualPaymentWaiting. Both show
 * a long toast with a localized message when the event is a ThrowableError. Any other kind waits
 * for cachedFlow's first value and moves to PaymentProcessing with that value's invoiceId. Every
 * navigation passes false for both flags.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import android.widget.Toast
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * kind picks the handling: 0 and 1 expect ViewState events, and any other value expects a Boolean.
 A host that is no ManualPaymentListener fails with ClassCastException.
 */
class PaymentEventCollector(val fragment: ManualPaymentFragment, val kind: Int) : FlowCollector<Any> {

    override suspend fun emit(event: Any) {
        when (kind) {
            0 -> {
                // ViewState values that are neither ValueSuccess nor ThrowableError, such as a
                // loading state, fall through and do nothing.
                when (val state = event as ViewState) {
                    is ValueSuccess -> {
                        fragment.getManualPaymentListener().navigateToStep(NoneState, false, false)
                    }

                    is ThrowableError -> {
                        // The message text is looked up from the fragment's localized strings for
                        // the thrown error.
                        Toast.makeText(
                            fragment.requireContext(),
                            ErrorMessages.getErrorMessage(fragment.localizedStrings.value, state.throwable),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            1 -> {
                when (val state = event as ViewState) {
                    is ValueSuccess -> fragment.getManualPaymentListener()
                        .navigateToStep(ManualPaymentWaiting.INSTANCE, false, false)

                    is ThrowableError -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            ErrorMessages.getErrorMessage(fragment.localizedStrings.value, state.throwable),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            else -> {
                // The value is only type-checked and never read, so any non-Boolean event throws
                // ClassCastException here.
                event as Boolean

                val listener = fragment.getManualPaymentListener()

                val baseManualPaymentViewModel = fragment.viewModel.value as BaseManualPaymentViewModel

                // Suspends until cachedFlow produces a value, then stops collecting it after that
                // first value.
                val flow = baseManualPaymentViewModel.cachedFlow.first()

                listener.navigateToStep(
                    PaymentProcessing(
                        flow.invoiceId
                    ), false, false
                )
            }
        }
    }

    // Looks up the listener on the parent fragment, or on the hosting activity when there is no parent.
    private fun ManualPaymentFragment.getManualPaymentListener(): ManualPaymentListener {
        // A parent fragment takes priority over the activity; if neither exists, parent is null
        // and the exception below names null.
        val parent = parentFragment ?: activity
        return parent as? ManualPaymentListener
            ?: throw ClassCastException(
                "$parent must implement ${ManualPaymentListener::class}"
            )
    }
}
