/*
 * Holds tokenStore and transactionStore for the payout card check, both taken from repoProvider()
 * when the use case is built.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase

/** Whether a saved card can receive the sell's payout, for the current transaction (PaymentFlowCoroutine branch 9). */
internal class PayoutUseCase : UseCase() {
    val tokenStore = requireWidget().repoProvider().k
    val transactionStore = requireWidget().repoProvider().e
}
