/*
 * For kind 0, sends a loading-then-result sequence into the given collector. It emits
 * ViewStateLoading, waits, and then runs methodsUseCase with a FetchPaymentMethodsAction built on
 * that same use case. The outcome becomes ValueSuccess or ThrowableError. Any other kind returns
 * without emitting anything.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.FetchPaymentMethodsAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 calls methodsUseCase. (The other kind, calling rateUseCase, stands in the file of the
 * same path under src/unbuilt.)
 */
class MethodsStatusFlow(val kind: Int, val viewModel: PaymentMethodsViewModel) {

    suspend fun invokeSuspend(collector: FlowCollector<ViewState>) {
        when (kind) {
            0 -> {
                collector.emit(ViewStateLoading.INSTANCE)
                // The result is emitted at least 300 ms after the loading state.
                delay(300)
                // Any outcome that is not a ValueResult is cast to ErrorResult, and an outcome of
                // another type would throw ClassCastException.
                collector.emit(
                    when (val outcome = viewModel.methodsUseCase.execute {
                            FetchPaymentMethodsAction(
                                viewModel.methodsUseCase,
                            )()
                        }) {
                        is ValueResult -> ValueSuccess(outcome.value)
                        else -> ThrowableError((outcome as ErrorResult).throwable)
                    }
                )
            }

        }
    }
}
