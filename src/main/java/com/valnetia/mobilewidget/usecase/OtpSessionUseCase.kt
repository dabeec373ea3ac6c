/*
 * Keeps an emailed confirmation-code session and signs the user in with it. getValidOtpSession
 * reads the session stored in sessionRepository: it creates one through createSession when none
 * exists, or asks the API to resend the code when the stored one has expired. checkRequestId
 * empties that store when the request id changes, so a later getValidOtpSession starts a fresh
 * session. signIn reuses saved tokens for the same email, otherwise logs in with the code, then
 * stores tokens, email and user.
 */
package com.valnetia.mobilewidget.usecase

import android.content.SharedPreferences
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.Idle
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.local.LanguageCodeParser
import com.valnetia.mobilewidget.repository.impl.TokenProvider
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.CardEntry
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.model.response.Request2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class OtpSessionUseCase: UseCase() {
    private val apiClient = WidgetApi

    private val languageManager = requireWidget().languageManager()

    private val clock = Idle.INSTANCE

    private val aeadCipher = requireWidget().repoProvider().a
    private val tokenStorage: TokenProvider = requireWidget().repoProvider().k
    private val sessionRepository = requireWidget().repoProvider().b
    private val userPrefs = requireWidget().repoProvider().f
    private val userRepository = requireWidget().repoProvider().j

    suspend fun refreshSessionKey(data: OtpSessionData) {
        // Takes the first language value only; when its code is null the device locale language is
        // parsed, and "en" is used when that also gives no code.
        val langTag = languageManager.languageFlow.map { it.code() ?: LanguageCodeParser.fromCode(languageManager.locale.language).code() ?: "en" }.first()
        val session = data.confirmationSession
        val newSession = apiClient.resendCode(
            requestId = session.sessionId,
            locale = langTag
        )
        // The copy keeps the stored email and requestId and replaces only the confirmation
        // session.
        sessionRepository.saveSession(data.copy(confirmationSession = newSession))
    }

    suspend fun createSession(req: Request2, email: String) {
        // Same language fallback as in refreshSessionKey.
        val langTag = languageManager.languageFlow.map { it.code() ?: LanguageCodeParser.fromCode(languageManager.locale.language).code() ?: "en" }.first()

        val body = EmailConfirmation(
            email = email,
            locale = langTag,
            themeId = req.themeId,
            requestId = req.requestId,
            productId = req.productId
        )

        val session = apiClient.createSession(body)
        val data = OtpSessionData(
            confirmationSession = session,
            email = email,
            requestId = req.requestId
        )

        // Overwrites whatever session was stored before.
        sessionRepository.saveSession(data)
    }

    suspend fun getValidOtpSession(req: Request2, email: String, item: ParcelableItem): CardEntry {
        // Reads the stored session once; null means no session is stored.
        val existing = sessionRepository.sessionFlow.asStateFlow().first()

        if (existing == null) {
            createSession(req, email)
        } else {
            val now = org.threeten.bp.ZonedDateTime.now()
            // An unexpired session is reused as is, even if the email passed in differs from the
            // one it was created for.
            if (existing.confirmationSession.expirationTime.isBefore(now)) {
                refreshSessionKey(existing)
            }
        }

        // Runs in every branch, so the email is saved even when the session is left unchanged.
        userPrefs.saveEmail(email)
        return CardEntry(email, item)
    }

    suspend fun checkRequestId(newRequest: Request2) {
        val existing = sessionRepository.sessionFlow.asStateFlow().first()
        // A null stored session also differs from any request id, so clearSession runs then too.
        if (existing?.requestId != newRequest.requestId) {
            sessionRepository.clearSession()
        }
    }

    /**
     * @return BannedStep, если пользователь заблокирован, иначе null
     */
    suspend fun signIn(sessionId: String, email: String, code: String): BannedStep? {
        // A cancellation is rethrown. Any other failure returns null, the same as success; only a
        // Banned server error raises the global flag and returns BannedStep.
        return runCatching {
            val existingUser = userRepository.userFlow.asStateFlow().first()
            val oldEmail = existingUser?.email
                ?: (userPrefs.preferences as SharedPreferences).getString("key.user_email", null)

            val sameEmail = email == oldEmail
            val savedTokens = tokenStorage.getTokenOrNull()

            val tokens = when {
                // With saved tokens and the same email the code is not sent at all; otherwise a
                // new login is made with sessionId and code.
                savedTokens == null || !sameEmail -> apiClient.login(sessionId, code)
                else -> savedTokens
            }

            val user = apiClient.getUser(tokens.jwt)
            // Tokens, email and user are saved only after getUser succeeds, so a getUser failure
            // leaves them unsaved.
            aeadCipher.saveToken(tokens)
            userPrefs.saveEmail(email)
            userRepository.saveUser(user)
        }.exceptionOrNull()?.let { throwable ->
            if (throwable is ApiException.Server.Banned) {
                // Sets the flag that is global to the widget, so state outside this use case also
                // sees the ban.
                requireWidget().isUserBanned.value = true
                return BannedStep
            }
            if (throwable is CancellationException) throw throwable
            null
        }
    }
}
