/*
 * Runs one of two session actions chosen by caseIndex. One refreshes the stored user from the
 * current token. The other clears local account state when the connected email is missing or has
 * changed. Any caseIndex other than 1 runs the sign-out path, casting captured to
 * WalletOptionsUseCase.
 */
package com.valnetia.mobilewidget.usecase

import android.content.SharedPreferences
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.repository.impl.StateMappingFlow
import kotlinx.coroutines.flow.first

// The rest of SessionActionContinuation (src/main/java): kinds 1 and 2, whose use cases are not in the build.
class SessionActionContinuation(private val caseIndex: Int, private val captured: Any) {
    /**
     * Both arms return Unit. A captured value of the wrong type throws before anything else runs.
     */
    suspend operator fun invoke(): Any = when (caseIndex) {
        1 -> refreshUserFromToken(captured as ApiRepositoryUseCase)
        else -> signOutWallet(captured as WalletOptionsUseCase)
    }

    private suspend fun refreshUserFromToken(x: ApiRepositoryUseCase) {
        // A null token returns without making any request.
        val token = x.tokenProvider.k() ?: return
        // The user is fetched with the token's jwt. If getUser throws, saveUser is not reached.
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
            // The three clears run in this order, and the first one that throws stops the rest.
            x.cipher.i()
            x.userPreferences.clearUser()
            x.keyRepository.clearKeyCache()
        }
    }

}
