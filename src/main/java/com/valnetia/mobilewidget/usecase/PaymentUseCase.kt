/*
 * Resolves the step a transaction should show next. step runs PaymentFlowCoroutine with branch 3
 * inside execute and wraps the answer in an Outcome. stepOf first stores the given transaction,
 * then unwraps the step. resolvePaymentStep and resolvePayoutStep decide the step itself, handing
 * most cases to TransactionStepUseCase.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PreparedForPaymentStep
import com.valnetia.mobilewidget.model.local.QuestionnaireCoolOffStep
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2

/**
 * The step that the stored transaction is at, from its status (PaymentFlowCoroutine branch 3): the loading screen's
 * loader. A transaction still to be paid or paid out goes to its payment's or payout's step.
 */
class PaymentUseCase : UseCase() {
    val transactionStore = requireWidget().repoProvider().e
    val requestStore = requireWidget().repoProvider().d
    private val steps = TransactionStepUseCase()

    /**
     * A transaction held in its verification waits out its questionnaire's cool-off while time is left, else passes
     * its identity check; any other goes on at its next step.
     */
    suspend fun resolvePaymentStep(transaction: Transaction): ParcelableBase? = when {
        transaction.transactionStatus != TransactionStatus2.VERIFICATION -> steps.resolveNextStep(transaction)
        // Only the first verification field's coolOffTime counts. "00:05" waits with
        // QuestionnaireCoolOffStep, while "00:00", a null time, or no fields at all go to
        // PreparedForPaymentStep.
        transaction.verification.extra.fields?.firstOrNull()?.coolOffTime.let { it != null && it != "00:00" } -> QuestionnaireCoolOffStep
        else -> PreparedForPaymentStep
    }

    suspend fun resolvePayoutStep(transaction: Transaction): ParcelableBase? = steps.resolveFinalStep(transaction)

    /** The step of the stored transaction, from its status, as an [Outcome]. */
    suspend fun step(): Outcome = execute { PaymentFlowCoroutine(null, null, this, 3).run() }

    /** The step of [transaction], stored as the widget's transaction, from its status. */
    suspend fun stepOf(transaction: Transaction): ParcelableBase? {
        // Stored before step runs, because step reads the stored transaction rather than this
        // argument.
        transactionStore.transaction.value = transaction
        // getOrThrow rethrows a failed Outcome; a success is cast to a possibly null step.
        return step().getOrThrow().value as ParcelableBase?
    }
}
