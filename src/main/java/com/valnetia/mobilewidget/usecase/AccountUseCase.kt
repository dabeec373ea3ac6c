/*
 * Reads several repositories from the widget's repo provider when the object is built, and decides
 * whether the stored payment-method choice must be cleared because the offered list no longer
 * contains it.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.repository.impl.QuoteStore
import com.valnetia.mobilewidget.repository.impl.RequestStore
import com.valnetia.mobilewidget.repository.impl.ServiceHelper
import com.valnetia.mobilewidget.repository.impl.TokenProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class AccountUseCase: UseCase() {
    val credentialsClient: RequestStore = requireWidget().repoProvider().d
    val sessionRepository: QuoteStore = requireWidget().repoProvider().quoteRepository
    val localRepository: ServiceHelper = requireWidget().repoProvider().settingsRepository
    internal val apiClient = WidgetApi
    val tokenProvider: TokenProvider = requireWidget().repoProvider().k

    /**
     * Returns true when no method is stored, when the list is empty, or when no entry shares the
     * stored paymentMethod value. For example, if "card" is stored and the list holds only "bank",
     * the result is true.
     */
    suspend fun shouldResetSelection(users: ArrayList<PaymentMethod>): Boolean {
        // first() returns the flow's current value without waiting. A null value ends the call
        // early with true.
        val pm = (localRepository.third as MutableStateFlow<PaymentMethod?>).first() ?: return true

        return users.isEmpty() || users.none{it.paymentMethod==pm.paymentMethod}
    }
}
