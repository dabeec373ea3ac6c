/*
 * Attaches the access token header to every request and, on a 401, refreshes the token and resends
 * the request once. The mutex serializes refreshes. The volatile field lets other threads see a
 * replaced token without taking the lock.
 */
package com.ixrevan.fisherman.impl.data.interceptor

import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.log.TaggedLogger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthInterceptor(
    accessToken: String,
    private val tokenExpirationHandler: FishermanTokenExpirationHandler
) : Interceptor {

    @Volatile
    private var accessToken: String = accessToken
    private val mutex = Mutex()
    private val logger = TaggedLogger("Authentication")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The token is read once here and kept, since a concurrent refresh may replace it before the 401 check.
        val sentToken = accessToken
        var response = chain.proceed(request.withAccessToken(sentToken))

        // Because of the short-circuit, a refresh is only attempted on a 401. If every attempt
        // fails, the original 401 response is returned to the caller.
        if (response.code != 401 || getTokenBlocking(sentToken) == null) {
            return response
        }

        // Closing the 401 response releases its connection before the request is sent a second
        // time.
        response.close()
        // Reads the field again instead of the refresh result. The two match unless another thread
        // replaced the token in between.
        response = chain.proceed(request.withAccessToken(accessToken))
        return response
    }

    /**
     * Blocks the calling network thread for up to AUTH_RETRY_COUNT refreshes. For example, if the
     * handler returns null twice and then a token, the third attempt succeeds.
     */
    private fun getTokenBlocking(acquiredToken: String): String? = runBlocking {
        for (attempt in 0 until AUTH_RETRY_COUNT) {
            val token = refreshToken(acquiredToken)
            if (token != null) {
                return@runBlocking token
            }
        }
        return@runBlocking null
    }

    // Another request may already have refreshed the token while this one waited for the lock.
    private suspend fun refreshToken(acquiredToken: String): String? = mutex.withLock {
        // Example: two requests both sent token A and got a 401. The first refreshes to B. The
        // second then sees B, not A, and returns B without calling the handler.
        if (accessToken != acquiredToken) {
            return accessToken
        }

        try {
            val newToken = tokenExpirationHandler.getNewToken()
            // A null result leaves the stored token unchanged, so the next attempt compares
            // against the same value and calls the handler again.
            if (newToken != null) {
                accessToken = newToken
            }

            return newToken
        } catch (e: Exception) {
            logger.error("Failed to refresh FishermanSDK token", e)
            return null
        }
    }

    private fun Request.withAccessToken(token: String) =
        newBuilder().header("X-Access-Token", token).build()

    companion object {
        private const val AUTH_RETRY_COUNT = 3

    }
}
