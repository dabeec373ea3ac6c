/*
 * Confirms an emailed one-time code for the current authentication session and turns the response
 * into a Token. It then loads the user with that token and stores the user, user id, token and
 * email. Every network and parsing step comes before the first write, so a failure in any of them
 * leaves storage untouched.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.dateFormatter
import com.valnetia.mobilewidget.model.defaultZone
import com.valnetia.mobilewidget.model.request.entity.ConfirmEmailCodeRequest
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.User
import com.valnetia.mobilewidget.model.response.entity.TokenEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDateTime

class ConfirmEmailCodeContinuation(private val useCase: PaymentMethodUseCase, private val code: String, private val email: String) {

    suspend operator fun invoke() {
        // Suspends until the session store holds a non-null session, so the code can be sent
        // before a session exists and wait for it.
        val otpSessionData = useCase.sessionStore.sessionFlow.filterNotNull().first()
        val sessionId = otpSessionData.confirmationSession.sessionId
        val env = requireWidget().configuration().environment
        // The when is used as an expression, so it must cover every environment value. Adding a
        // new environment requires a new branch here.
        val baseUrl = when (env) {
            ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://qa.dev.platform.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://widget.dev.platform.example"
        }
        // The session id from the stored session goes into the path, so the code is checked
        // against that session only.
        val endpoint = "$baseUrl/public/authentication-service/v1/session/$sessionId/confirm"
        val json = LazyHolder.json.value
        val dto = ConfirmEmailCodeRequest(
            otp = code,
        )
        
        val body = json.encodeToString(dto).toRequestBody()

        val apiRequest = ApiRequest(
            endpoint,
            HttpMethod.POST,
            null,
            body,
            100,
        )

        val response = apiRequest.execute()
        // The whole response body is read as a string and decoded. A body that does not match
        // TokenEntity throws here.
        val tokenEntity = json.decodeFromString<TokenEntity>(response.string())
        // Expiry strings are parsed with the API format and pinned to defaultZone. A
        // malformed value throws before anything is saved.
        val jwtExpiresAt = LocalDateTime.parse(tokenEntity.jwtExpiresAt, dateFormatter).atZone(defaultZone)
        val refreshExpiresAt = LocalDateTime.parse(tokenEntity.refreshTokenExpiresAt, dateFormatter).atZone(defaultZone)

        val token = Token(tokenEntity.jwt, jwtExpiresAt, tokenEntity.refreshToken, refreshExpiresAt, tokenEntity.userId)

        // Load the user with the new token, retrying failed attempts
        val user = flow<User> { emit(WidgetApi.getUser(token.jwt)) }
            .retry(useCase.timeoutMillis) { delay(useCase.timeout.toMillis()); it is ApiException.Network }
            .first()
        // The retry stops once the predicate returns false or after timeoutMillis attempts. If the
        // load still fails, first() throws and nothing below is stored.
        useCase.userRepo.saveUser(user)
        // apply() writes asynchronously, so the stored id may not be on disk yet when the next
        // line runs.
        useCase.userRepo.preferences.edit().putString("key.userId", token.userId).apply()
        // The token is saved after the user and id, and the email is saved last.
        useCase.cipher.saveToken(token)
        useCase.storage.saveEmail(email)
    }
}
