/*
 * Runs one of three actions on a TrustlyPaymentViewModel, chosen by kind. A kind of 0 re-emits the
 * confirmed payment, 1 clears the stored session and emits a null result, and any other value
 * starts a payment flow.
 */
package com.valnetia.mobilewidget.ui.trustly

import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine

// kind selects which of the view model's launched actions runs
internal class TrustlyLaunchBlock(
    private val viewModel: TrustlyPaymentViewModel,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // This branch and the default one do nothing while confirmStateFlow holds null.
                val currentPayment = viewModel.confirmStateFlow.value ?: return
                viewModel.eventChannel.emit(currentPayment)
            }

            1 -> {
                viewModel.paymentDao.session.value = null
                viewModel.resultChannel.emit(null)
            }

            else -> {
                val currentPayment = viewModel.confirmStateFlow.value ?: return
                // The flow gets the current payment's id.
                viewModel.userUseCase.execute { PaymentFlowCoroutine(viewModel.userUseCase, currentPayment.id, null, 7).run() }
            }
        }
    }
}
