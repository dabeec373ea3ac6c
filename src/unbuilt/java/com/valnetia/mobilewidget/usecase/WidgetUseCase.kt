/*
 * Decides where the widget starts and supplies the data behind that choice. startWithQuoteLeftOut
 * returns a saved OTP-session destination at once if there is one. Otherwise it runs the
 * wallet-option, API-repository, wallet-preference and flow-helper use cases in that order, then
 * returns QuoteRedirect when isActiveQuoteRedirect holds and getClientData's result when it does
 * not. Both helpers take only the first value of their flows, so they see the auth and quote state
 * as it is when they run. sessionDestinations is a separate lookup that tries the saved session,
 * then the restored one, and gives null when neither has a destination.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.camera2.pipe.compat.a2
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.RequestMethod
import com.valnetia.mobilewidget.core.service.ServiceFlow
import com.valnetia.mobilewidget.model.local.BaseClientData
import com.valnetia.mobilewidget.model.local.QuoteRedirect
import com.valnetia.mobilewidget.model.local.SessionRestore
import com.valnetia.mobilewidget.model.local.StartDestination
import com.valnetia.mobilewidget.model.response.BaseApiData
import com.valnetia.mobilewidget.model.response.CreateTransactionRequest
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import com.valnetia.mobilewidget.model.response.toWidgetStyle
import com.valnetia.mobilewidget.model.toQuote
import com.valnetia.mobilewidget.repository.impl.RepositoryFlow
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody

// Parts of WidgetUseCase (src/main/java) left out of the build, as they were: they read repositories of another
// version (apiDataRepository, authRepository's client data, serviceHelper.apiKeyFlow, the wallet and API
// repository use cases, the OTP session's saved and restored destinations) that this version does not have.
internal class WidgetUseCaseLeftOut {
    private val api = ValnetiaApi
    private val apiDataRepository: a2 = N.e().repoProvider().apiDataRepository
    private val authRepository = N.e().repoProvider().authRepository
    private val quoteRepository = N.e().repoProvider().quoteRepository
    private val quoteFlowHolder = N.e().repoProvider().quoteFlowHolder
    private val styleRepository = N.e().repoProvider().widgetStyleRepository
    private val localizationRepository = N.e().repoProvider().localizationRepository
    private val languageManager = N.e().languageManager()
    private val flowHelper = FlowHelperUseCase()
    private val serviceHelper = N.e().repoProvider().serviceHelper
    private val otpSessionUseCase = OtpSessionUseCase()
    private val apiRepositoryUseCase = ApiRepositoryUseCase()
    private val walletPreferenceUseCase = WalletPreferenceUseCase()
    private val walletOptionsUseCase = WalletOptionsUseCase()
    private val paymentUseCase = PaymentUseCase()

    suspend fun getClientData(): BaseClientData {
        // first() suspends until the flow emits and then stops collecting, so later auth changes
        // never reach the returned client data.
        val authData = RepositoryFlow(authRepository.b, 1).first()
        // Throws IllegalArgumentException if the first emitted API key is null.
        val apiKey = requireNotNull(serviceHelper.apiKeyFlow.first())
        return BaseClientData(authData.amount, apiKey.client)
    }

    // True when the active quote targets the requested wallet and lists no entry for it
    suspend fun isActiveQuoteRedirect(): Boolean {
        val activeQuote = quoteRepository.c_3.asStateFlow().first()
        val authData = RepositoryFlow(authRepository.b, 11).first()

        // This is null when there is no active quote or when N.f gives null; either way the method
        // returns false.
        val quoteWalletId = activeQuote?.let { N.f(it) }?.trim()
        // A non-blank walletId wins and is compared untrimmed. A non-blank walletAddress is
        // trimmed. Blank values count as absent.
        val walletId = authData.walletId?.takeUnless { it.isBlank() }
            ?: authData.walletAddress?.takeUnless { it.isBlank() }?.trim()

        // If either id is absent, this is never a redirect.
        return if (quoteWalletId != null && walletId != null) {
            val isSameWallet = quoteWalletId == walletId
            // activeQuote is non-null here because quoteWalletId came from it; a null wallets list
            // counts as no match.
            val matchingWallets = activeQuote?.wallets?.filter { it.id == walletId } ?: emptyList()
            // Example: a quote wallet "w1" and a user walletId "w1" give true only when none of
            // the quote's wallets has id "w1"; a user wallet "w2" gives false whatever the list
            // holds.
            isSameWallet && matchingWallets.isEmpty()
        } else {
            false
        }
    }

    suspend fun sessionDestinations(): StartDestination? {
        // Destinations are tried in order: the saved OTP session, then a restored session, then a
        // new transaction.
        val savedDestination = otpSessionUseCase().requireSuccess().data
        if (savedDestination != null) return savedDestination

        val restoredDestination = otpSessionUseCase(SessionRestore).requireSuccess().data
        if (restoredDestination != null) return restoredDestination

        return null
    }

    suspend fun startWithQuoteLeftOut(): StartDestination {
        // Unlike startWithQuote's sibling, this path returns a saved session before any wallet,
        // API or style setup runs.
        val savedDestination = otpSessionUseCase().requireSuccess().data
        if (savedDestination != null) return savedDestination

        // These steps run one after another, after the saved-session check;
        // walletPreferenceUseCase is the only step whose result does not go through
        // requireSuccess.
        walletOptionsUseCase().requireSuccess()
        apiRepositoryUseCase().requireSuccess()
        walletPreferenceUseCase()

        flowHelper(true).requireSuccess()

        // This must run after the quote block above, because it reads the active quote that block
        // may have set.
        if (isActiveQuoteRedirect()) return QuoteRedirect
        // This is reached only with no saved session and no redirect; the client data is read
        // after the setup steps, so it reflects the state they left.
        return getClientData()
    }
}
