/*
 * Starts an OTP session for an email confirmation through ValnetiaApi and saves the returned
 * value, with the email and request id, in the use case's session store.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore

class SubmitOrderAction(
  private val service: WalletPreferenceUseCase,
  private val request: EmailConfirmation
) {
  /**
   * The caller gets back the request's email, not the created session value.
   */
  suspend operator fun invoke(): String =
    service.apiConfig.let { ValnetiaApi.createSession(request) }
      .also { (service.sessionStore as OtpSessionStore).saveSession(OtpSessionData(it, request.email, request.requestId)) }
      .let { request.email }
}
