/*
 * Holds tokenProvider, settingsRepository, operationRepository and cardsStore for loading the
 * user's saved cards, each taken from repoProvider() once, when the use case is built.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase

/** The saved cards of the signed-in user, for the transaction's flow ([loadCards]). */
internal class CardsUseCase : UseCase() {
    val tokenProvider = requireWidget().repoProvider().k
    val settingsRepository = requireWidget().repoProvider().e
    val operationRepository = requireWidget().repoProvider().d
    val cardsStore = requireWidget().repoProvider().n
}
