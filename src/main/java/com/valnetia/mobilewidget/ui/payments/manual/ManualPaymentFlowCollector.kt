/*
 * Routes values from the waiting screen's flows, handled by the kind fixed at construction. Kind 0
 * treats each value as a ViewState. A ValueSuccess makes the host go to NoneState, a
 * ThrowableError shows a long Toast with a localized message, and any other state is ignored.
 * Every other kind treats the value as a Boolean and moves the host to PaymentProcessing, using
 * the invoice id from the view model's cachedFlow. The host is the parent fragment, or the
 * activity when there is none, and it must implement ManualPaymentListener.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import android.widget.Toast

import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentProcessing

import kotlinx.coroutines.flow.first

/**
 * Collector of the waiting screen flows: kind 0 handles the cancel result,
 * any other kind opens the payment status screen.
 */
internal class ManualPaymentFlowCollector(
    private val fragment: ManualPaymentWaitingFragment,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<kotlin.Any?> {
    override suspend fun emit(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException for any non-ViewState value, so
                // kind 0 must only collect a flow of ViewState.
                val result = value as ViewState
                if (result is ValueSuccess) {
                    val parent = fragment.parentFragment ?: fragment.activity
                    val listener = parent as? ManualPaymentListener
                        ?: throw ClassCastException("$parent must implement ${ManualPaymentListener::class}")
                    // On success the host navigates to NoneState.
                    listener.navigateToStep(NoneState, false, false)

                } else if (result is ThrowableError) {
                    Toast.makeText(
                        fragment.requireContext(),
                        ErrorMessages.getErrorMessage(fragment.localizedStrings.value, result.throwable),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // The result is unused; the cast is kept only as a check, so a non-Boolean value
                // throws before any navigation happens.
                value as kotlin.Boolean
                navigateToPaymentStatus()
            }
        }
    }

    suspend fun navigateToPaymentStatus() {
        val parent = fragment.parentFragment ?: fragment.activity
        val listener = parent as? ManualPaymentListener
            ?: throw ClassCastException("$parent must implement ${ManualPaymentListener::class}")
        // first() suspends until cachedFlow has a value, so navigation waits for the cached
        // invoice.
        val invoiceId = fragment.viewModel.value.cachedFlow.first().invoiceId
        listener.navigateToStep(PaymentProcessing(invoiceId), false, false)
    }
}
