/*
 * Runs one submit attempt for the wallet screen and pushes each resulting WalletState into the
 * given collector. It checks authorization, waits for the first non-null balanceState, reads the
 * address and amount inputs, then emits a loading state before any walletUseCase call. When auth
 * is required and no session has started, a session action runs first, and a failure there ends
 * the flow. The payment step's result decides the last state emitted.
 */
package com.valnetia.mobilewidget.ui.wallet

import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.errors.AuthError
import com.valnetia.mobilewidget.core.errors.ServerError
import com.valnetia.mobilewidget.model.local.WalletAddressWithTag
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.text.isBlank

class WalletSubmitFlow(
    private val viewModel: WalletViewModel
) {

    suspend fun invoke(collector: FlowCollector<WalletState>, unit: Unit) {
        val authRequired = viewModel.isAuthRequired.value
        val authorized = viewModel.checkedState.value
        // Fails early with an AuthError only when auth is required and checkedState is false, so
        // no loading state is emitted on this path.
        if (authRequired && !authorized) {
            val value = WalletErrorState(AuthError())
            collector.emit(value = value)
            return
        }
        // Suspends until the crypto currency is known, then uses only that first value.
        val validation = viewModel.balanceState.filterNotNull().first() as AddressValidation

        val addressText = viewModel.addressInput.value as String
        val value = viewModel.amountInput.value
        // The tag is only passed on when the validation allows one
        val memo = (if (validation.tagSupported) value else null)
        // A blank address such as "  " emits a ServerError before any use-case call is made.
        if (addressText.isBlank()) {
            collector.emit(WalletErrorState(ServerError()))
            return
        }
        collector.emit(WalletStateLoading.INSTANCE)
        // A session is started first when one is required and not yet started
        if (authRequired && !viewModel.isSessionStarted.value) {
            val result = viewModel.walletUseCase.execute { SessionActionContinuation(4, viewModel.walletUseCase.pipeline)() }
            // A ValueResult emits INSTANCE_ALT and then carries on to the payment step instead of
            // returning.
            if (result is ValueResult) {
                collector.emit(WalletStateError.INSTANCE_ALT)
            } else if (result is ErrorResult) {
                collector.emit(WalletErrorState(result.throwable))
                return
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        val saveResult = viewModel.walletUseCase.execute {
            PaymentFlowCoroutine(
                viewModel.walletUseCase,
                WalletAddressWithTag(addressText, memo),
                null,
                6
            ).run()
        }
        // A successful payment emits WalletStateError.INSTANCE, while an ErrorResult passes its
        // throwable on in a WalletErrorState.
        if (saveResult is ValueResult) {
            collector.emit(WalletStateError.INSTANCE)
            return
        }
        if (saveResult is ErrorResult) {
            collector.emit(WalletErrorState((saveResult as ErrorResult).throwable))
            return
        }
        throw NoWhenBranchMatchedException()
    }
}
