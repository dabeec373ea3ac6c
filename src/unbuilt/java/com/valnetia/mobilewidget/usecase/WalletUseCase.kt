package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.ui.quote.AbstractQuoteFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal class WalletUseCase : D(8) {

    private val primaryResponses = N.e().repoProvider().primaryResponses
    private val responseHolder = N.e().repoProvider().responseHolder
    private val walletRepository = N.e().repoProvider().serviceHelper

    private val apiService = ValnetiaApi
    private val stateHolder = StateHolder()
    private val screenStore = N.e().repoProvider().screenStore


    suspend fun isQuoteScreenOpen(): Boolean {
        val currentlyOpenedScreen = N.e().getCurrentlyOpenedScreen()
        // first() takes only the screen emitted at call time; later screen changes are not
        // observed.
        val firstScreen = currentlyOpenedScreen.first()
        // Subclasses of AbstractQuoteFragment also count as the quote screen.
        return AbstractQuoteFragment::class.java.isAssignableFrom(firstScreen)
    }

    // Falls back to the secondary flow when the primary one holds no value
    suspend fun fetchPrimaryResponse(): String {
        // Throws IllegalArgumentException when neither flow's first value has a payment method.
        return walletRepository.primaryPaymentMethodFlow.first()?.paymentMethod
            ?: walletRepository.secondaryPaymentMethodFlow.first()?.paymentMethod
            ?: throw IllegalArgumentException("Required value was null.")
    }

    suspend fun fetchSecondaryResponse(): String {
        // b_4 takes priority over c_3. A StateFlow yields its current value at once, so neither
        // read waits.
        return responseHolder.b_4.asStateFlow().first()?.id
            ?: responseHolder.c_3.asStateFlow().first()?.id
            ?: throw IllegalArgumentException("Required value was null.")
    }

}
