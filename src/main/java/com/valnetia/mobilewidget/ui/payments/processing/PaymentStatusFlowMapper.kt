/*
 * Maps a processing action to payment outcomes on a flow collector, running the matching use case
 * inside the view model's cardPaymentUseCase.execute. Each handled action emits exactly one
 * Outcome, and actions of other types emit nothing.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.usecase.CreateWorldPayPaymentLambda
import com.valnetia.mobilewidget.usecase.GooglePayWorldPayPaymentUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStatusFlowMapper(
    val outer: ProcessingViewModel2,
) : suspend (FlowCollector<Outcome>, ProcessingError) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Outcome>, action: ProcessingError) {
        when (action) {
            is GPayCardDdcState -> {
                val outcome = outer.cardPaymentUseCase.execute {
                    // The use case is built and invoked at once inside the execute block, taking
                    // the card use case as its dependencies and the DDC reference id from the
                    // action.
                    GooglePayWorldPayPaymentUseCase(
                        dependencies = outer.cardPaymentUseCase,
                        cardInput = action.card,
                        ddcReferenceId = action.ddcReferenceId,
                    )()
                }

                // Any failure here is reported as a GPay payment creation error.
                val result = if (outcome is ErrorResult) {
                    ErrorResult(ApiException.Server.Payment.GPayPaymentCreationError)
                } else {
                    outcome
                }
                collector.emit(result)
            }
            is ResponseCardAltState -> collector.emit(
                outer.cardPaymentUseCase.execute {
                    // Errors from this branch are emitted as returned, unlike the GPay branch.
                    CreateWorldPayPaymentLambda(
                        useCase = outer.cardPaymentUseCase,
                        request = action.card,
                    )()
                },
            )
        }
    }
}
