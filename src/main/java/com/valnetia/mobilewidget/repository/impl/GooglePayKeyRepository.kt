package com.valnetia.mobilewidget.repository.impl

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.TimeProvider
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao
import com.valnetia.mobilewidget.database.entity.toDaoEntity
import com.valnetia.mobilewidget.database.entity.toModel
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.dateFormatter
import com.valnetia.mobilewidget.model.defaultZone
import com.valnetia.mobilewidget.model.response.GooglePayKey
import com.valnetia.mobilewidget.model.response.entity.GooglePayKeyEntity
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Repository for fetching and caching the Google Pay key.
 *
 * The key is persisted in Room; [getCachedKey] returns the stored key while it is still valid
 * and otherwise fetches a fresh one via [fetchGooglePayKey].
 */
internal class GooglePayKeyRepository(
    private val keyDao: GooglePayKeyDao,
    private val networkSource: TokenProvider,
) {
    private val apiClient: WidgetApi = WidgetApi
    /**
     * Used as a safety margin before the server-given expiry, not as a lifetime counted from the
     * fetch.
     */
    private val cacheDuration: Duration = Duration.ofHours(1)
    private val clock = TimeProvider

    /**
     * Fetches a fresh key from the API, persists it to Room and returns it.
     *
     * Suspends until the DB write completes. Failures are propagated to the caller.
     */
    suspend fun fetchGooglePayKey(): String {
        val token = networkSource.getValidToken()

        // The card entry API host depends on the configured environment.
        val baseUrl =
            when (requireWidget().configuration().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.payments.example"
                ValnetiaEnvironment.QA -> "https://cardentry-api-qa.ce-dev.payments-dev.example"
                ValnetiaEnvironment.PROD -> "https://cardentry-api.payments.example"
                ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.payments-dev.example"
            }

        val body =
            ApiRequest(
                "$baseUrl/public/card-payment-service/v1/settings/google-pay",
                HttpMethod.GET,
                apiClient.run { token.jwt.bearerHeader() },
            ).execute()

        val response = LazyHolder.json.value.decodeFromString(GooglePayKeyEntity.serializer(), body.string())

        val domain =
            GooglePayKey(
                key = response.key,
                expiresAt = LocalDateTime.parse(response.expiresAt, dateFormatter).atZone(defaultZone),
            )

        // The write finishes before the key is returned, so a failed write means no key is
        // returned.
        keyDao.insert(domain.toDaoEntity())

        return domain.key
    }

    /**
     * Returns the cached Google Pay key if it is still valid; otherwise fetches a fresh one.
     *
     * If reading the cache or fetching fails, one more fetch is attempted.
     */
    suspend fun getCachedKey(): String = try {
        val cached = keyDao.findFirst()?.toModel()
        val now = clock.now()
        // The key counts as valid until one cache duration before it expires.
        if (cached != null && !cached.expiresAt.minus(cacheDuration).isBefore(now)) {
            // Example: with expiresAt at 14:00 and a one-hour duration, the cached key is returned
            // up to and including 13:00, since isBefore is strict; after that it is refetched.
            cached.key
        } else fetchGooglePayKey()
    } catch (e: Exception) {
        // This also catches a failure of the fetch in the else branch, so a failing fetch runs
        // twice; if the second attempt throws, that exception reaches the caller.
        fetchGooglePayKey()
    }

    /** Clears the cached Google Pay key. */
    fun clearKeyCache() {
        keyDao.clearAll()
    }
}
