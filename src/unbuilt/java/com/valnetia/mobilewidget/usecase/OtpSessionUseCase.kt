package com.valnetia.mobilewidget.usecase

import android.content.SharedPreferences
import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.video.internal.encoder.D
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.core.Idle
import com.valnetia.mobilewidget.core.service.TransformFlow
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.CardEntry
import com.valnetia.mobilewidget.model.local.ParcelableItem
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.model.response.Request2
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal class OtpSessionUseCase: D(8) {
    private val apiClient = ValnetiaApi

    private val languageManager = N.e().languageManager()

    private val clock = Idle
    private val holder = WalletOptionsUseCase(3)

    private val aeadCipher = N.e().repoProvider().a
    private val tokenStorage: a2 = N.e().repoProvider().k
    private val credentialsClient = N.e().repoProvider().d
    private val sessionRepository = N.e().repoProvider().b
    private val userPrefs = N.e().repoProvider().f
    private val userRepository = N.e().repoProvider().j

    suspend fun refreshSessionKey(data: OtpSessionData) {
        val langTag = TransformFlow(languageManager.d, languageManager, 5).first() as String
        val session = data.confirmationSession
        val newSession = apiClient.resendCode(
            sessionId = session.sessionId,
            applicationLang = langTag
        )
        // Only confirmationSession changes; email and requestId are kept.
        sessionRepository.b(data.copy(confirmationSession = newSession))
    }

    suspend fun createSession(req: Request2, email: String) {
        val langTag = TransformFlow(languageManager.d, languageManager, 5).first() as String

        val body = EmailConfirmation(
            email = email,
            applicationLang = langTag,
            redirectUrl = req.f,
            requestId = req.a,
            currency = req.j
        )

        val session = apiClient.createSession(body)
        // requestId is stored so checkRequestId can drop this session when a different request
        // arrives.
        val data = OtpSessionData(
            confirmationSession = session,
            email = email,
            requestId = req.a
        )

        sessionRepository.b(data)
    }

    suspend fun getValidOtpSession(req: Request2, email: String, item: ParcelableItem): CardEntry {
        val existing = sessionRepository.c.asStateFlow().first()

        if (existing == null) {
            createSession(req, email)
        } else {
            val now = org.threeten.bp.D.j0()
            // A stored session is reused unless its expiration check against now triggers a
            // resend.
            if (existing.confirmationSession.expirationTime.g0(now)) {
                refreshSessionKey(existing)
            }
        }

        userPrefs.m(email)
        return CardEntry(email, item)
    }

    suspend fun checkRequestId(newRequest: Request2) {
        val existing = sessionRepository.c.asStateFlow().first()
        // With no stored session, existing?.requestId is null, so the store is cleared whenever
        // the new request has an id.
        if (existing?.requestId != newRequest.a) {
            sessionRepository.a()
        }
    }

    /**
     * @return BannedStep, если пользователь заблокирован, иначе null
     */
    suspend fun signIn(sessionId: String, email: String, code: String): BannedStep? {
        // Any failure returns null, the same as success; only a Banned server error raises the
        // global flag and returns BannedStep.
        return runCatching {
            val existingUser = userRepository.c.asStateFlow().first()
            // With no user loaded yet, the email last saved under "key.user_email" decides whether
            // saved tokens still belong to this email.
            val oldEmail = existingUser?.email
                ?: (userPrefs.b as SharedPreferences).getString("key.user_email", null)

            val sameEmail = email == oldEmail
            val savedTokens = tokenStorage.e()

            // Login runs only when no tokens are stored or the email changed; otherwise the saved
            // tokens are reused without the code.
            val tokens = when {
                savedTokens == null || !sameEmail -> apiClient.login(sessionId, code)
                else -> savedTokens
            }

            // Tokens are handed to aeadCipher only after getUser succeeds, so a failed fetch
            // stores nothing.
            val user = apiClient.getUser(tokens.jwt)
            aeadCipher.g(tokens)
            userPrefs.m(email)
            userRepository.a(user)
        }.exceptionOrNull()?.let { throwable ->
            if (throwable is ApiException.Server.Banned) {
                N.e().isUserBanned().value = true
                return BannedStep
            }
            null
        }
    }
}
