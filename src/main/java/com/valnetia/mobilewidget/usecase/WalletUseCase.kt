/*
 * Reads the widget's wallet and quote state by taking the first value each flow emits. It detects
 * whether the first opened screen is a quote screen, and it resolves a payment method and a quote
 * id. Both fetch methods try one flow and then a second, and they throw IllegalArgumentException
 * when both are null. The repositories are looked up through requireWidget() when the object is
 * built.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.ui.quote.AbstractQuoteFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal class WalletUseCase : UseCase() {

    val primaryResponses = requireWidget().repoProvider().d
    val responseHolder = requireWidget().repoProvider().quoteRepository
    private val walletRepository = requireWidget().repoProvider().settingsRepository
    val tokenProvider = requireWidget().repoProvider().k

    val apiService = WidgetApi


    /**
     * Returns false when the first emitted screen is null, and true for AbstractQuoteFragment or
     * any subclass of it.
     */
    suspend fun isQuoteScreenOpen(): Boolean {
        val currentlyOpenedScreen = requireWidget().currentlyOpenedScreen
        val firstScreen = currentlyOpenedScreen.first() ?: return false
        return AbstractQuoteFragment::class.java.isAssignableFrom(firstScreen)
    }

    // Falls back to the secondary flow when the primary one holds no value
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPrimaryResponse(): String {
        return (walletRepository.third as MutableStateFlow<PaymentMethod?>).first()?.paymentMethod
            ?: (walletRepository.second as MutableStateFlow<PaymentMethod?>).first()?.paymentMethod
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Prefers the pending quote's id and uses the active quote's id only when the pending value or
     * its id is null.
     */
    suspend fun fetchSecondaryResponse(): String {
        return responseHolder.pendingQuote.asStateFlow().first()?.id
            ?: responseHolder.activeQuote.asStateFlow().first()?.id
            ?: throw IllegalArgumentException("Required value was null.")
    }

}
