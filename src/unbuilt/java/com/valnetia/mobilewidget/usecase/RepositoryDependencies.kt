/*
 * Picks four untyped collaborators according to kind and reads a Quote from one of them. The init
 * block fills sessionRepo, paymentPrefs, cardTokenizer and transactionCache from N.e()'s
 * repoProvider, N.e().languageManager(), ValnetiaApi or newly built objects, in a different
 * arrangement for each kind. awaitQuote casts sessionRepo to m, so it only works for a kind whose
 * sessionRepo holds one.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import com.google.crypto.tink.aead.m
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.Quote
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * All four fields are typed Any, so callers must cast them to whatever their kind stored. The same
 * name holds different objects per kind: paymentPrefs is tokenRepository for kind 1 but a new
 * PaymentValidation for kind 2.
 */
class RepositoryDependencies(kind: Int) : D(8) {
    val sessionRepo: Any
    val paymentPrefs: Any
    val cardTokenizer: Any
    val transactionCache: Any

    init {
        // Every branch assigns all four vals once, as the compiler requires; any kind outside 1 to
        // 4, such as 0 or 5, takes the else branch.
        when (kind) {
            1 -> {
                val tokenRepository = N.e().repoProvider().tokenRepository
                val preferencesRepository = N.e().repoProvider().preferencesRepository
                val languageManager = N.e().languageManager()
                paymentPrefs = tokenRepository
                cardTokenizer = preferencesRepository
                transactionCache = languageManager
                sessionRepo = ValnetiaApi
            }
            2 -> {
                val quoteStore = N.e().repoProvider().quoteStore
                // Kind 2 builds its own PaymentValidation and PaymentUseCase for each
                // RepositoryDependencies instead of taking them from repoProvider.
                val validation = PaymentValidation()
                val otpSessionStore = N.e().repoProvider().otpSessionStore
                val paymentUseCase = PaymentUseCase()
                sessionRepo = quoteStore
                paymentPrefs = validation
                cardTokenizer = otpSessionStore
                transactionCache = paymentUseCase
            }
            3 -> {
                val tokenRepository = N.e().repoProvider().tokenRepository
                val sessionRepository = N.e().repoProvider().sessionRepository
                val settingsRepository = N.e().repoProvider().settingsRepository
                sessionRepo = ValnetiaApi
                cardTokenizer = tokenRepository
                paymentPrefs = sessionRepository
                transactionCache = settingsRepository
            }
            4 -> {
                val sessionRepository = N.e().repoProvider().sessionRepository
                val dataStore = N.e().repoProvider().dataStore
                // Kind 4 stores a newly built PaymentMode(1) in cardTokenizer.
                val paymentMode = PaymentMode(1)
                val settingsRepository = N.e().repoProvider().settingsRepository
                paymentPrefs = sessionRepository
                sessionRepo = dataStore
                cardTokenizer = paymentMode
                transactionCache = settingsRepository
            }
            else -> {
                val sessionRepository = N.e().repoProvider().sessionRepository
                val serviceHelper = N.e().repoProvider().serviceHelper
                val languageManager = N.e().languageManager()
                sessionRepo = ValnetiaApi
                paymentPrefs = sessionRepository
                cardTokenizer = serviceHelper
                transactionCache = languageManager
            }
        }
    }

    /**
     * Returns the current value of [m.b] when it is set, otherwise the current value
     * of [m.c], which must not be null.
     */
    suspend fun awaitQuote(): Quote {
        // Throws ClassCastException when sessionRepo is not an m. Kinds 1, 3 and the else branch
        // store ValnetiaApi here.
        val store = sessionRepo as m
        // first() on a StateFlow returns its current value at once, without waiting for an update;
        // a null here falls through to store.c.
        val quote = store.b.asStateFlow().first() as Quote?
        if (quote != null) {
            return quote
        }
        // requireNotNull throws IllegalArgumentException when both b and c hold null.
        return requireNotNull(store.c.asStateFlow().first()) as Quote
    }
}
