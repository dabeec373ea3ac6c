package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.response.ConfirmationSession
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.core.service.TransformFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.WrappingFlow
import kotlinx.coroutines.flow.first

/**
 * Use case for requesting an email verification code.
 *
 * Reads the active OTP session from [dependencies], obtains the current language, and asks the
 * API to resend the code for that session.
 * If the session is not found on the server, it falls back to creating a new email
 * confirmation session using the request data from [dependencies].
 * The resulting session is then stored together with [email] and the current request id.
 */
class RequestEmailCodeUseCase(
    private val dependencies: RepositoryDependencies,
    private val email: String,
) {
    suspend operator fun invoke() {
        val otpSessionStore = dependencies.tertiaryDependency
        // Only the first emission is taken, which is the session stored at call time.
        val sessionId = MappingFlow(otpSessionStore.sessionFlow, 1).first().confirmationSession.sessionId

        val languageManager = dependencies.quaternaryDependency
        val locale = TransformFlow(languageManager.languageFlow, languageManager, 5).first()

        val api = dependencies.primaryDependency
        // Resending for the existing session is tried first. Only SessionNotFound switches to a
        // new session, and any other API error propagates.
        val updatedSession: ConfirmationSession = try {
            api.resendCode(sessionId, lng = locale)
        } catch (e: ApiException.Server.SessionNotFound) {
            val currentRequest = WrappingFlow(dependencies.secondaryDependency.b, 1).first()
            val emailConfirmation = EmailConfirmation(
                email = email,
                lng = locale,
                theme = currentRequest.themeId,
                requestId = currentRequest.requestId,
                productId = currentRequest.productId,
            )
            api.createSession(emailConfirmation)
        }
        // The request is read again after the API call, so the saved request id is the one current
        // at save time.
        val currentRequest = WrappingFlow(dependencies.secondaryDependency.b, 1).first()
        otpSessionStore.saveSession(
            OtpSessionData(
                confirmationSession = updatedSession,
                emailAddress = email,
                requestId = currentRequest.requestId,
            )
        )
    }
}
