/*
 * Holds the two values that card payment calls on the transaction use, tokenProvider and
 * transactionStore, taken from repoProvider() when the use case is built.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase

/** Card payment calls for the current transaction (the payment processor of a card, [PaymentFlowCoroutine] branch 10). */
internal class CardPaymentUseCase : UseCase() {
    val tokenProvider = requireWidget().repoProvider().k
    val transactionStore = requireWidget().repoProvider().e
}
