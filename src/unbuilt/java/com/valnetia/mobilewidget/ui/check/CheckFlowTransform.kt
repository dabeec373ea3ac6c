/*
 * Builds cold flows as extension functions on two view models and a use case: nothing runs until a
 * collector starts, and every new collection runs the request again. payoutFlow and paymentFlow
 * emit ViewStateLoading, then the response passed through r.b. invoiceFlow emits only the raw
 * response, and rateFlow first waits for a direction.
 */
package com.valnetia.mobilewidget.ui.check

import androidx.lifecycle.asFlow
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.errors.UnknownError
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutViewModel
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingViewModel2
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel2
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// Flows of CheckFlowTransform.kt (src/main/java) that no built view model reads, as they stand in the first commit:
// the processing view model's invoice flow (kind 9, over its left-out errorLiveData, stringCache and invoiceUseCase),
// the card method's submit flow (kind 7, over its left-out submitChannel), and kinds with no first-commit caller: the
// apm payout flow and the rate flow of QuoteViewModel2 (another version of the built QuoteViewModel).

// Emits the raw result without a loading state.
fun ProcessingViewModel2.invoiceFlow() = flow {
    // This is read when the flow is collected, not when invoiceFlow() is called, so each
    // collection sees the latest stringCache.
    val invoiceId = stringCache
    val response = invoiceUseCase.s(PaymentApiLambda(invoiceUseCase, invoiceId, null, 13))
    emit(response)
}

fun ApmPayoutViewModel.payoutFlow() = flow {
    emit(ViewStateLoading)

    // The call suspends between the two emissions, so collectors hold the loading state for as
    // long as the request takes.
    val response = useCase.s(PaymentFlowCoroutine(useCase, null, 3))

    emit(r.b(response))
}

/**
 * Same shape as payoutFlow, with this use case itself running the request.
 */
fun PaymentUseCase.paymentFlow() = flow {
    emit(ViewStateLoading)

    val response = s(PaymentFlowCoroutine(this@paymentFlow, null, 3))

    emit(r.b(response))
}

fun QuoteViewModel2.rateFlow() = flow {
    // LiveData.asFlow() delivers the value held at collection time, so first() suspends until
    // directionState has been assigned at least once.
    val direction = directionState.asFlow().first()
    // A null direction ends the flow with one error and no loading state, so collectors must not
    // expect loading to always come first.
    if (direction == null) {
        emit(ThrowableError(UnknownError()))
    } else {
        emit(ViewStateLoading)
        // The direction is only checked for null and not passed into the request, whose other
        // arguments are fixed.
        val result = rateUseCase.s(PaymentApiLambda(rateUseCase, null, 4, false))
        emit(r.b(result))
    }
}
