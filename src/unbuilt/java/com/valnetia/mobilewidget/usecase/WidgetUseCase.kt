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

internal class WidgetUseCase {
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

    suspend fun initLocalizations(locale: String) {
        // Returns early once translations exist, so repeated start calls do not reload them.
        if (localizationRepository.translationsMap.first().isNotEmpty()) return

        val languageTag = ServiceFlow(languageManager.applicationLanguage, languageManager, 5).first()
        localizationRepository.initTranslations(locale, languageTag)
    }

    suspend fun getClientData(): BaseClientData {
        val authData = RepositoryFlow(authRepository.b, 1).first()
        // Throws IllegalArgumentException if the first emitted API key is null.
        val apiKey = requireNotNull(serviceHelper.apiKeyFlow.first())
        return BaseClientData(authData.amount, apiKey.client)
    }

    // True when the active quote targets the requested wallet and lists no entry for it
    suspend fun isActiveQuoteRedirect(): Boolean {
        val activeQuote = quoteRepository.c_3.asStateFlow().first()
        val authData = RepositoryFlow(authRepository.b, 11).first()

        val quoteWalletId = activeQuote?.let { N.f(it) }?.trim()
        // A non-blank walletId wins and is compared untrimmed. A non-blank walletAddress is
        // trimmed. Blank values count as absent.
        val walletId = authData.walletId?.takeUnless { it.isBlank() }
            ?: authData.walletAddress?.takeUnless { it.isBlank() }?.trim()

        // If either id is absent, this is never a redirect.
        return if (quoteWalletId != null && walletId != null) {
            val isSameWallet = quoteWalletId == walletId
            val matchingWallets = activeQuote?.wallets?.filter { it.id == walletId } ?: emptyList()
            isSameWallet && matchingWallets.isEmpty()
        } else {
            false
        }
    }

    suspend fun startTransaction(
        createTransactionRequest: CreateTransactionRequest,
        baseApiData: BaseApiData
    ): StartDestination? {
        // An existing id is reused as is. Only a missing id creates a new invoice, and both calls
        // pass the same normalized reference.
        val invoiceId = createTransactionRequest.id ?: api.createInvoice(
            baseApiData.client,
            createTransactionRequest.amount,
            createTransactionRequest.walletId,
            createTransactionRequest.normalizeExternalReference()
        )
        val savedTransaction = api.getTransaction(
            baseApiData.client,
            invoiceId,
            createTransactionRequest.normalizeExternalReference()
        )

        // The fetched transaction is stored before the helper and payment steps below run.
        quoteFlowHolder.b_4.value = savedTransaction

        flowHelper(false)
        return paymentUseCase().requireSuccess().data
    }


    suspend fun startWithClearedQuote(): StartDestination? {
        val authData = RepositoryFlow(authRepository.b, 1).first()

        initLocalizations(authData.locale)

        walletOptionsUseCase().requireSuccess()
        apiRepositoryUseCase().requireSuccess()

        val style = authData.toWidgetStyle()
        // Only a style still derived from the API key is replaced. Any other style is kept.
        if (styleRepository.styleFlow.value is WidgetStyle.FromApiKey) {
            styleRepository.styleFlow.value = style
        }
        // The stored quote is cleared before the session lookups, so a transaction started below
        // never sees a previous quote.
        quoteRepository.j()
        quoteRepository.c_3.value = null

        // Destinations are tried in order: the saved OTP session, then a restored session, then a
        // new transaction.
        val savedDestination = otpSessionUseCase().requireSuccess().data
        if (savedDestination != null) return savedDestination

        val restoredDestination = otpSessionUseCase(SessionRestore).requireSuccess().data
        if (restoredDestination != null) return restoredDestination

        val baseApiData = apiDataRepository.d()
        return startTransaction(authData, baseApiData)
    }

    suspend fun startWithQuote(): StartDestination {
        val authData = RepositoryFlow(authRepository.b, 1).first()

        initLocalizations(authData.locale)

        // Unlike startWithQuote's sibling, this path returns a saved session before any wallet,
        // API or style setup runs.
        val savedDestination = otpSessionUseCase().requireSuccess().data
        if (savedDestination != null) return savedDestination

        walletOptionsUseCase().requireSuccess()
        apiRepositoryUseCase().requireSuccess()
        walletPreferenceUseCase()

        val style = authData.toWidgetStyle()
        if (styleRepository.styleFlow.value is WidgetStyle.FromApiKey) {
            styleRepository.styleFlow.value = style
        }

        // Quote loading is best effort. Any failure, including a network or decoding error, is
        // logged and swallowed, and startup continues with whatever quote is already stored.
        authData.quoteId?.let { quoteId ->
            runCatching {
                val baseUrl = when (N.e().environment) {
                    ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
                    ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
                    ValnetiaEnvironment.PROD -> "https://widget-api.example"
                    ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
                }
                val body: ResponseBody = ApiRequest("$baseUrl/v2/quote/$quoteId", RequestMethod.GET).execute()
                val quote = api.json.decodeFromString(QuoteEntity.serializer(), body.string()).toQuote()
                quoteRepository.c_3.value = quote
                // The fiat amount may be null and is stored as null.
                quoteRepository.e.value = quote.fiatAmount?.amount
            }
                .onFailure {
                    N.g("Failed to get quote on initial loading", it)
                }
        }

        flowHelper(true).requireSuccess()

        // This must run after the quote block above, because it reads the active quote that block
        // may have set.
        if (isActiveQuoteRedirect()) return QuoteRedirect
        return getClientData()
    }
}
