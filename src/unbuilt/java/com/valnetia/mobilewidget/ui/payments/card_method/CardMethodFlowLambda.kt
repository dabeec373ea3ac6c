/*
 * Acts as a suspending flow block for a card-method view model. It emits a loading state, then
 * passes the payment id to one of two use cases and emits the converted outcome. The id given at
 * construction picks the use case for every call.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal class CardMethodFlowLambda(
    private val viewModel: CardMethodViewModel,
    private val id: Int
) : suspend (FlowCollector<ViewState>, String?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<ViewState>, paymentId: String?) {
        // Loading goes out before the use-case call, so collectors see it while that call is
        // suspended.
        flowCollector.emit(ViewStateLoading)
        // Id 0 queries the payment state use case, any other id the card selection use case.
        val outcome = if (id == 0) {
            val useCase = viewModel.paymentStateUseCase
            useCase.s(PaymentFlowCoroutine(useCase, paymentId, null, 9))
        } else {
            val useCase = viewModel.cardSelectionUseCase
            useCase.s(PaymentApiLambda(useCase, paymentId, null, 6))
        }
        // A result that is not an Outcome throws ClassCastException here, after loading was
        // already emitted.
        flowCollector.emit(com.google.firebase.firestore.util.r.b(outcome as Outcome))
    }
}
