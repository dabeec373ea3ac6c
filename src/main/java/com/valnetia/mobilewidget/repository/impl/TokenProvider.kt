/*
 * Reads the stored token under a mutex and returns it while its JWT is live. While only the
 * refresh token is live, it exchanges the token through the API and saves the new one. Once both
 * have expired, it clears storage.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.TimeProvider
import com.valnetia.mobilewidget.model.response.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Hands out the saved token, refreshed first when its JWT has expired. Refreshes run one at a time,
 * so callers that find the same expired token refresh it once.
 */
class TokenProvider(private val tokenRepository: TokenRepository) {
    /**
     * The lock is held across the read, the network refresh and the save, so a second caller waits
     * and then reads the already-saved new token.
     */
    private val mutex = Mutex()

    suspend fun saveToken(token: Token) = tokenRepository.saveToken(token)

    /** The saved token, refreshed when needed; null when there is none or its refresh token has expired. */
    suspend fun getTokenOrNull(): Token? = mutex.withLock {
        val token = tokenRepository.getToken() ?: return null
        val now = TimeProvider.now()
        when {
            // Both expiry checks use strict isAfter, so a JWT expiring exactly now counts as
            // expired.
            token.jwtExpiresAt.isAfter(now) -> token
            token.refreshTokenExpiresAt.isAfter(now) -> withContext(Dispatchers.IO) {
                // A failing refresh throws out of withLock, which releases the mutex, and the old
                // token stays stored.
                WidgetApi.refreshToken(token.jwt, token.refreshToken)
            }.also { tokenRepository.saveToken(it) }
            else -> {
                tokenRepository.clearToken()
                null
            }
        }
    }

    /** Like [getTokenOrNull], for calls that need a signed-in user. */
    suspend fun getValidToken(): Token =
        getTokenOrNull() ?: throw ApiException.Server.Unauthorized("No valid token")
}
