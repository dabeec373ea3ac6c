package com.valnetia.mobilewidget.ui.payments.methods

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.FetchPaymentMethodsAction
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 calls methodsUseCase. Any other kind calls rateUseCase.
 */
class MethodsStatusFlow(val kind: Int, val viewModel: PaymentMethodsViewModel) {

    suspend fun invokeSuspend(collector: FlowCollector<ViewState>) {
        when (kind) {
            0 -> {
                // Both branches emit ViewStateLoading before the result, so collectors always see
                // a loading state first.
                collector.emit(ViewStateLoading)
                // Only the methods branch waits 300 ms between loading and the result. The rate
                // branch emits straight away.
                delay(300)
                collector.emit(
                    r.b(
                        viewModel.methodsUseCase.s(
                            FetchPaymentMethodsAction(
                                viewModel.methodsUseCase,
                                null
                            )
                        )
                    )
                )
            }

            else -> {
                collector.emit(ViewStateLoading)
                collector.emit(
                    r.b(
                        viewModel.rateUseCase.s(
                            PaymentApiLambda(
                                viewModel.rateUseCase,
                                null,
                                4,
                                false
                            )
                        )
                    )
                )
            }
        }
    }
}
