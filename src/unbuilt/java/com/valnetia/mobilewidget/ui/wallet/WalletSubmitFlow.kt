package com.valnetia.mobilewidget.ui.wallet

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.errors.AuthError
import com.valnetia.mobilewidget.core.errors.ServerError
import com.valnetia.mobilewidget.model.local.WalletAddressWithTag
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.text.isBlank

class WalletSubmitFlow(
    private val viewModel: WalletViewModel
) {

    suspend fun invoke(collector: FlowCollector<WalletState>, unit: Unit) {
        val authRequired = viewModel.isAuthRequired.value as Boolean
        val authorized = viewModel.isAuthorized.value as Boolean
        // Auth is checked before anything else, so an unauthorized user gets no loading state and
        // no save.
        if (authRequired && !authorized) {
            val value = WalletErrorState(AuthError())
            collector.emit(value = value)
            return
        }
        // Suspends until the validation LiveData holds a value, then uses only that first value.
        val validation = viewModel.addressValidation.asFlow().first() as AddressValidation

        val addressText = viewModel.address.value as String
        val value = viewModel.tag.value
        // The tag is only passed on when the validation allows one
        val memo = (if (validation.tagSupported) value else null)
        // A blank address stops the flow before the loading state is emitted.
        if (addressText.isBlank()) {
            collector.emit(WalletErrorState(ServerError()))
            return
        }
        collector.emit(WalletStateLoading)
        // A session is started first when one is required and not yet started
        if (authRequired && !(viewModel.isSessionStarted.value as Boolean)) {
            // When auth is required, a failed session start ends the flow before any wallet save.
            val result = viewModel.sessionUseCase.s(SessionActionContinuation(viewModel.sessionUseCase, null, 4))
            if (result is ValueResult) {
                collector.emit(WalletEvent.SESSION_STARTED)
            } else if (result is ErrorResult) {
                collector.emit(WalletErrorState(result.throwable))
                return
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        val saveResult = viewModel.walletUseCase.s(
            PaymentFlowCoroutine(
                viewModel.walletUseCase,
                WalletAddressWithTag(addressText, memo),
                null,
                6
            )
        )
        // Every path ends with exactly one final emission, either the saved event or an error.
        if (saveResult is ValueResult) {
            collector.emit(WalletEvent.WALLET_SAVED)
            return
        }
        if (saveResult is ErrorResult) {
            collector.emit(WalletErrorState((saveResult as ErrorResult).throwable))
            return
        }
        throw NoWhenBranchMatchedException()
    }
}
