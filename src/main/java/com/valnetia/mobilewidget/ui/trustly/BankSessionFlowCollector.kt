/*
 * Handles the values from three of the fragment's flows, and the kind passed in picks the branch.
 * Kind 0 casts each value to a session list and gives it to the adapter. Any other kind reads a
 * ViewState: success moves on through the listener, and an error is shown in the title. An expired
 * session in kind 1 is passed to the view model and is not shown.
 */
package com.valnetia.mobilewidget.ui.trustly

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.SelectBankMethod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class BankSessionFlowCollector(
    private val fragment: TrustlyBankSessionsFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The fragment creates kind 0 for methodsState, 1 for eventFlow and 2 for resultFlow, so
        // the casts here must match those flows.
        when (kind) {
            0 -> {
                val sessions = value as List<BankSession>
                (fragment.adapter.value as BankListAdapter).submitList(sessions)
            }

            1 -> handleState(value as ViewState?)
            else -> {
                val state = value as ViewState?
                if (state is ValueSuccess) {
                    (fragment.listener.value as TrustlyBankSelectListener)
                        .navigateToStep(SelectBankMethod)
                } else if (state is ThrowableError) {
                    showError(state.throwable)
                }
            }
        }
    }

    private suspend fun handleState(state: ViewState?) {
        // Suspends until processingUseCase gives its first value, then wraps it in
        // PaymentProcessing to navigate.
        if (state is ValueSuccess) {
            (fragment.listener.value as TrustlyBankSelectListener)
                .navigateToStep(
                    PaymentProcessing(fragment.viewModel.processingUseCase.first())
                )
        } else if (state is ThrowableError) {
            // An expired session never reaches the title. The expiry call runs in viewModelScope,
            // so cancelling the view's collector does not cancel it.
            if (state.throwable is ApiException.Server.SessionExpired) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.expireSession() }
            } else showError(state.throwable)
        }
    }

    private fun showError(throwable: Throwable) {
        // With no view there is nowhere to write, so the error is dropped.
        val binding = fragment.view?.let { fragment.binding } ?: return
        // A throwable with a null message falls back to the translated general error text.
        binding.title.text = throwable.message ?: fragment.deferredHelper
            .value.translate("mobsdk.widget_general_error_message")
        binding.title.visibility = View.VISIBLE
    }
}
