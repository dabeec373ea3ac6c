package com.valnetia.mobilewidget.usecase

import android.content.SharedPreferences
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.TrustlyBankSessionEntity
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.repository.impl.StateMappingFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString

// The rest of SessionActionContinuation (src/main/java): kinds 0, 1 and 2, whose use cases are not in the build.
class SessionActionContinuation(private val caseIndex: Int, private val captured: Any) {
    suspend operator fun invoke(): Any = when (caseIndex) {
        0 -> fetchTrustlyBanks(captured as WalletSettingsUseCase)
        1 -> refreshUserFromToken(captured as ApiRepositoryUseCase)
        else -> signOutWallet(captured as WalletOptionsUseCase)
    }

    private suspend fun fetchTrustlyBanks(x: WalletSettingsUseCase): List<TrustlyBankSession> {
        val token = x.dataStore.d()
        val json = ValnetiaApi.json
        // The environment is read on every call, so a change of environment applies to the next
        // request.
        val baseUrl = baseUrlFor(N.e().configuration().environment)
        val url = "$baseUrl/public/apm-service/v1/trustly/payment-methods"
        val body = ApiRequest(
            url = url,
            method = HttpMethod.GET,
            headers = ValnetiaApi.bearerHeader(token.jwt),
        ).execute()
        // A malformed body throws here, before the shared list is touched.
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
        // Published only after decoding succeeds, so a failed request leaves the previous list in
        // place.
        x.bankSessionDao.sessions.value = mapped
        return mapped
    }

    private suspend fun refreshUserFromToken(x: ApiRepositoryUseCase) {
        // A null token returns without making any request.
        val token = x.tokenProvider.k() ?: return
        val user = ValnetiaApi.getUser(token.jwt)
        x.userPreferences.saveUser(user)
    }

    private suspend fun signOutWallet(x: WalletOptionsUseCase) {
        val connectEmail = (StateMappingFlow(x.stateHolder.b, 11).first() as Request2).email
        // With no stored e-mail this is null, so the first check after install or logout always
        // clears the local state.
        val persistedEmail = (x.preferences.b as SharedPreferences).getString(KEY_USER_EMAIL, null)
        // A missing e-mail or one that differs from the stored one resets the local account state
        val isAccountSwitch = connectEmail.isNullOrBlank() || connectEmail != persistedEmail
        if (isAccountSwitch) {
            x.cipher.i()
            x.userPreferences.clearUser()
            x.keyRepository.clearKeyCache()
        }
    }

}
