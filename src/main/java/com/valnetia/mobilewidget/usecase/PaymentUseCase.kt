package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.response.Transaction

/**
 * The step that the stored transaction is at, from its status (PaymentFlowCoroutine branch 3): the loading screen's
 * loader. A transaction still to be paid or paid out goes to its payment's or payout's step.
 */
class PaymentUseCase : UseCase() {
    val transactionStore = requireWidget().repoProvider().e
    val requestStore = requireWidget().repoProvider().d
    private val steps = TransactionStepUseCase()

    suspend fun resolvePaymentStep(transaction: Transaction): ParcelableBase? = steps.resolveNextStep(transaction)

    suspend fun resolvePayoutStep(transaction: Transaction): ParcelableBase? = steps.resolveFinalStep(transaction)
}
