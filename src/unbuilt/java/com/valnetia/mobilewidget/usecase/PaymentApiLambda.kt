/*
 * Four suspend calls. Each takes a dependency holder and works through its repositories, data
 * stores and the shared ValnetiaApi helpers. refreshPaymentMethod picks a method, writes it,
 * fetches the next step and then records the quote. otpSession creates or resends a confirmation
 * session. bridgerPayCashier opens a session for the current request. deletePaymentByInvoice sends
 * a DELETE and then clears a data flow. Each step waits on the one before it, and a thrown error
 * stops the rest.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.ReturnUrls
import com.valnetia.mobilewidget.model.local.BannedStep
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.request.entity.BridgerPaySessionRequest
import com.valnetia.mobilewidget.model.request.entity.DeletePaymentByInvoiceRequestData
import com.valnetia.mobilewidget.model.request.entity.PaypalPaymentRequest
import com.valnetia.mobilewidget.model.response.BridgerPaySession
import com.valnetia.mobilewidget.model.response.CardPaymentStatus
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.model.response.PaypalPayment
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.WorldPayDdcSession
import com.valnetia.mobilewidget.model.response.entity.BridgerPaySessionEntity
import com.valnetia.mobilewidget.model.response.entity.CardPaymentStatusEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentByInvoiceResponseEntity
import com.valnetia.mobilewidget.model.response.entity.PaypalPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.WorldPayDdcSessionEntity
import com.valnetia.mobilewidget.repository.impl.MappedStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.u
import okhttp3.RequestBody

// The rest of PaymentApiLambda (src/main/java holds the card calls: payment status, WorldPay DDC, card delete,
// transaction cancel, the identity questionnaire's token): the calls over use cases, flows and models not in the build.

/**
 * Groups the payment suspend calls. Each call resolves its host from the configured environment
 * when it runs, attaches the bearer JWT and throws on any request or parse failure, so none
 * returns a partial result.
 */
internal class PaymentApiLambda {

    /**
     * The step that is returned comes from the fetch made after the method update, so it reflects
     * the payment method written here.
     */
    suspend fun refreshPaymentMethod(x: RepositoryDependencies): BannedStep {
        // The quote is loaded first because it is needed twice: as the fallback source of the
        // payment method, and as the value stored at the end.
        val quote = x.loadQuote()
        // Fallback order is the explicitly selected method, then one derived from the quote. Only
        // when both are null does creating the transaction fail.
        val paymentMethod = x.secondaryDependency.selectedPaymentMethod.first()
            ?.paymentMethod
            ?: N.f(quote)
            ?: throw Exception("Can't get payment method when creating transaction!")
        val primary = x.primaryDependency
        // getOrThrow makes a failed method update abort before the step is requested. The step
        // fetch therefore always runs against the method set here.
        primary.s(PaymentMethodLambda(primary, paymentMethod, null)).getOrThrow()
        val stepSource = x.stepRepository
        // The cast throws if the fetched data is null or of another type, and quoteHolder is then
        // left untouched.
        val step = stepSource.s(StepLambda(stepSource, null, 3)).getOrThrow().data as BannedStep
        // The holder is only touched after both repository calls succeed, so a failure leaves the
        // previous quote in place.
        x.quoteHolder.j()
        x.quoteHolder.c_3.value = quote
        return step
    }

    /**
     * Neither createSession, resendCode nor saveSession is caught here, so a failure in any of
     * them propagates instead of returning the locale.
     */
    suspend fun otpSession(x: WalletTransferUseCase, v: EmailConfirmation): String {
        // A missing stored session and a stored one whose confirmationSession is null both lead to
        // creating a new session below.
        val data = u.h(x.dataStore.sessionFlow).first() as OtpSessionData?
        val now = org.threeten.bp.D.j0()
        val confirmationSession = data?.confirmationSession
        val store = x.dataStore

        // With no stored confirmation session, a new one is created and saved. Both branches
        // return the locale of the request, not anything from the server.
        return if (confirmationSession == null) {
            // The new session is saved with the request's locale and email. A later call therefore
            // finds it and takes the resend path instead.
            val session = ValnetiaApi.createSession(v)
            store.saveSession(OtpSessionData(session, v.locale, v.email))
            v.locale
        } else {
            // Resends when attempts is zero or either time check against now passes. Otherwise the
            // existing session is kept and nothing is saved.
            val shouldResend = confirmationSession.attempts == 0 ||
                confirmationSession.expirationTime.g0(now) ||
                confirmationSession.canResendAfter.g0(now)
            if (shouldResend) {
                // The resend reuses the stored sessionId with this request's requestId. The
                // returned session then replaces the stored one.
                val session = ValnetiaApi.resendCode(confirmationSession.sessionId, v.requestId)
                store.saveSession(OtpSessionData(session, v.locale, v.email))
            }
            v.locale
        }
    }

    /**
     * Returns null when no pending id is stored; otherwise it returns whatever openSession gives
     * for the current request.
     */
    suspend fun bridgerPayCashier(x: OtpSessionUseCase): ParcelableBase? {
        // The cast to Request2 is non-null, so a null or different request state throws before any
        // session work starts.
        val request = MappedStateFlow(x.sessionStore.requestState, 1).first() as Request2
        // This session call runs even when no pending id exists and the method then returns null.
        x.sessionUseCase.s(SessionLambda(x.sessionUseCase, null, 2))
        // A missing pending id yields null rather than an error.
        val pendingId = x.preferences.pendingId.first() as String? ?: return null
        return x.openSession(request.requestId, request.payload, pendingId)
    }

    suspend fun deletePaymentByInvoice(x: PaymentRetryCollector) {
        val token = x.tokenProvider.d()
        val invoiceId = x.coreStore.value().first()
        val request = DeletePaymentByInvoiceRequestData()
        // The URL is built from the invoice id alone. The body is a
        // DeletePaymentByInvoiceRequestData constructed with no arguments and serialized to JSON.
        val url = U.B(invoiceId)
        // A null media type is passed, so the body itself carries no Content-Type.
        val requestBody = RequestBody.create(null, ValnetiaApi.json.encodeToString(
            DeletePaymentByInvoiceRequestData.serializer(),
            request,
        ))
        val apiRequest = ApiRequest(
            url = url,
            method = HttpMethod.DELETE,
            headers = ValnetiaApi.bearerHeader(token.jwt),
            body = requestBody,
        )
        val response = apiRequest.execute()
        // The decoded value is not kept. Decoding still throws on a body that does not match the
        // entity, so dataFlow is cleared only after a well-formed response.
        ValnetiaApi.json.decodeFromString(PaymentByInvoiceResponseEntity.serializer(), response.string())
        // Clearing runs last, after the delete request has returned and its body has parsed.
        x.repository.dataFlow.value = null
    }

}
