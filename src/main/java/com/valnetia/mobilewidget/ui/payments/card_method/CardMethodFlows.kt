/*
 * In the view model's scope, runs a payment-flow call for each wallet result its LiveData gives.
 * Each outcome goes to navigationChannel as either a success or an error state.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.usecase.CardPaymentUseCase
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Each paid sheet's Google Pay card, created for the invoice, goes to the screen as a ViewState (the shrunk Y kind 21 and ScopedSuspendLambda kind 20 are absent). */
internal fun sendGooglePayCards(viewModel: CardMethodViewModel2) {
    val useCase = CardPaymentUseCase()
    viewModel.viewModelScope.launch {
        // collectLatest cancels a call that is still running when a newer wallet result arrives,
        // so only the latest result's outcome is sent.
        viewModel.walletResultLive.asFlow().collectLatest { wallet ->
            val outcome = useCase.execute { PaymentFlowCoroutine(useCase, wallet, null, 1).run() }
            // Any outcome that is not a ValueResult is cast to ErrorResult and sent as its
            // throwable.
            viewModel.navigationChannel.send(if (outcome is ValueResult) ValueSuccess(outcome.value) else ThrowableError((outcome as ErrorResult).throwable))
        }
    }
}
