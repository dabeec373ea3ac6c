/*
 * Turns payment use-case calls into screen states emitted on a flow: a card payment status, and
 * the start and finish of a Trustly bank session. Both Trustly steps emit a loading state first,
 * then map the use case's outcome through viewState into ValueSuccess or ThrowableError.
 * initTrustly holds back a success until the profile repository has a transaction. finishTrustly
 * reuses a session already in the DAO and runs the payment flow only when none is stored.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.ui.trustly.TrustlyPaymentViewModel
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.TrustlyInitContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// The flows of the other view models wait in src/unbuilt.

internal suspend fun FlowCollector<Any?>.loadPaymentStatus(
    viewModel: ProcessingViewModel2,
    input: String
) {
    // The use case's result is emitted as is, with no loading state before it and no mapping
    // through viewState.
    emit(viewModel.cardPaymentUseCase.execute { PaymentFlowCoroutine(viewModel.cardPaymentUseCase, input, null, 10).run() })
}

internal suspend fun FlowCollector<Any?>.initTrustly(
    viewModel: TrustlyPaymentViewModel,
    session: TrustlyBankSession
) {
    emit(ViewStateLoading.INSTANCE)
    val outcome = viewState(
        viewModel.userUseCase.execute {
            TrustlyInitContinuation().initTrustly(viewModel.userUseCase, session.id)
        }
    )
    // Only a success waits here; an error is emitted at once. If the transaction flow never yields
    // a non-null value, the outcome is never emitted.
    if (outcome is ValueSuccess) {
        // Waits until the transaction is known (the shrunk status wait, AwaitStatusFlow, is absent)
        viewModel.profileRepository.transaction.filterNotNull().first()
    }
    emit(outcome)
}

internal suspend fun FlowCollector<Any?>.finishTrustly(
    viewModel: TrustlyPaymentViewModel,
    session: TrustlyBankSession?
) {
    emit(ViewStateLoading.INSTANCE)
    val result = viewModel.paymentDao.session.first()
    // A stored session skips the use case entirely; on null, the flow runs with session?.id, which
    // is itself null when no session was passed.
    if (result != null) {
        emit(ValueSuccess(result))
    } else {
        emit(
            viewState(
                viewModel.userUseCase.execute {
                    PaymentFlowCoroutine(
                        viewModel.userUseCase,
                        session?.id,
                        null,
                        7
                    ).run()
                }
            )
        )
    }
}

/** A use case's outcome as the screen's state (the shrunk r.b is absent). */
private fun viewState(outcome: Outcome) =
    if (outcome is ValueResult) ValueSuccess(outcome.value) else ThrowableError((outcome as ErrorResult).throwable)
