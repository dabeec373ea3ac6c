/*
 * Runs one of three suspending session actions, chosen by an integer index. Each action takes its
 * collaborator from one untyped captured value, cast to the type that action needs. Every action
 * builds its endpoint from a base URL picked by the configured widget environment and sends a
 * bearer-authorized ApiRequest. The bank action decodes a JSON list and publishes it to the dao.
 * The logout action clears local session state and asks the widget to close. The terms action
 * posts an empty body.
 */
package com.valnetia.mobilewidget.usecase

import android.content.SharedPreferences
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.model.response.entity.TrustlyBankSessionEntity
import kotlinx.serialization.decodeFromString
import com.valnetia.mobilewidget.repository.impl.TokenProvider

@Suppress("ClassThanFunction")
class SessionActionContinuation(private val caseIndex: Int, private val captured: Any) {
    /**
     * The captured value must match the index: 0 needs a DaoCoreUseCase, 3 a WalletSettingsUseCase
     * and 4 a TokenProvider, or the cast throws ClassCastException; any other index throws
     * UnsupportedOperationException.
     */
    @Suppress("CognitiveComplexMethod")
    suspend operator fun invoke(): Any = when (caseIndex) {
        0 -> fetchTrustlyBanks(captured as DaoCoreUseCase)
        3 -> clearSessionAndMark(captured as WalletSettingsUseCase)
        4 -> acceptZeroHashTerms(captured as TokenProvider)
        // The other kinds (user refresh, account switch) wait in src/unbuilt.
        else -> throw UnsupportedOperationException("SessionActionContinuation kind $caseIndex")
    }

    /**
     * Entities are copied field by field into TrustlyBankSession, and the same list is both stored
     * and returned, so observers and the caller see identical data.
     */
    private suspend fun fetchTrustlyBanks(x: DaoCoreUseCase): List<TrustlyBankSession> {
        val token = x.sessionPipe.getValidToken()
        val json = LazyHolder.json.value
        val baseUrl = baseUrlFor(requireWidget().configuration().environment)
        val url = "$baseUrl/public/apm-service/v1/trustly/payment-methods"
        val body = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
        ).execute()
        // A request or decoding failure throws here, before bankSessions is touched, so observers
        // keep the previous list.
        val entities = json.decodeFromString<List<TrustlyBankSessionEntity>>(body.string())
        val mapped = entities.map {
            TrustlyBankSession(
                id = it.id,
                accountName = it.accountName,
                bankName = it.bankName,
                accountNumber = it.accountNumber,
                providerId = it.providerId,
            )
        }
        x.dao.bankSessions.value = mapped
        return mapped
    }

    private suspend fun clearSessionAndMark(x: WalletSettingsUseCase) {
        // The remote logout is best effort; local state is cleared even when it fails
        runCatching {
            // The token is read before clearToken runs below; otherwise the logout call would have
            // no credentials to send.
            val token = x.cipher.getToken()
            if (token != null) {
                ApiRequest(
                    url = baseUrlFor(requireWidget().configuration().environment) + "/public/authentication-service/v1/users/logout",
                    httpMethod = HttpMethod.POST,
                    authorization = WidgetApi.run { token.jwt.bearerHeader() },
                    body = WidgetApi.emptyJsonBody(),
                ).execute()
            }
        }
        // Cleanup runs whether the logout call succeeded, failed or was skipped for lack of a
        // stored token.
        x.userRepo.clearUser()
        x.sessionStore.clearSession()
        x.cipher.clearToken()
        (x.storage.preferences as SharedPreferences).edit().remove(KEY_USER_EMAIL).apply()
        x.keyRepo.clearKeyCache()
        // Set last, so observers of the close flag only see it after every store above has been
        // cleared.
        x.widgetShouldClose.value = true
    }

    /**
     * The response is discarded; nothing is returned or stored locally.
     */
    private suspend fun acceptZeroHashTerms(x: TokenProvider) {
        val token = x.getValidToken()
        val baseUrl = baseUrlFor(requireWidget().configuration().environment)
        val url = "$baseUrl/public/processing/v1/users/zerohash-terms-conditions-acceptance"
        ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = WidgetApi.emptyJsonBody(),
        ).execute()
    }

    companion object {
        /**
         * Preference entry removed during logout.
         */
        private const val KEY_USER_EMAIL = "key.user_email"

        /**
         * The when has no else branch, so a new environment entry stops this from compiling until
         * it is given a URL.
         */
        private fun baseUrlFor(environment: ValnetiaEnvironment): String = when (environment) {
            ValnetiaEnvironment.SANDBOX -> "https://sandbox-api.payments.example"
            ValnetiaEnvironment.QA -> "https://qa.payments-dev.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://widget.payments-dev.example"
        }
    }
}
