/*
 * Sends one of two POST requests, chosen by the integer selector: 0 creates a Google Pay checkout
 * payment from a CardCreated, and any other value registers card details from CardData. The owner
 * and input are stored untyped and cast only in invoke, so a mismatched pair fails with
 * ClassCastException when it is invoked. Both paths get a valid token and build a bearer header.
 * They encode the request with the shared LazyHolder JSON instance, execute ApiRequest and decode
 * the body, then merge response fields with fields kept from the input.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.request.CardData
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.CardRequest
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayCheckoutPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import com.google.firebase.firestore.pipeline.requireWidget
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

/**
 * Creates a Google Pay checkout payment or registers a card, depending on [valnetiaApi].
 */
class PaymentCreateSuspendLambda(
    owner: Any,
    input: Any,
    private val valnetiaApi: Int,
) {
    /**
     * Its real type depends on valnetiaApi: CardPaymentUseCase for 0 and CardsUseCase for any
     * other value, and the input is CardCreated or CardData to match.
     */
    private val creationContinuation = owner
    private val quoteRefreshed = input

    /**
     * The result is a BasicPayment for selector 0 and a CardId otherwise, so callers must cast it
     * to the type they expect.
     */
    internal suspend operator fun invoke(): Any = when (valnetiaApi) {
        0 -> createGooglePayPayment(creationContinuation as CardPaymentUseCase, quoteRefreshed as CardCreated)
        else -> createCardPayment(creationContinuation as CardsUseCase, quoteRefreshed as CardData)
    }

    /**
     * Throws IllegalArgumentException when data.paymentToken is null; that check runs after the
     * token and device-session calls but before anything is sent.
     */
    private suspend fun createGooglePayPayment(useCase: CardPaymentUseCase, data: CardCreated): BasicPayment {
        val sync = useCase.tokenProvider.getValidToken()
        // The Checkout device session, as for a saved card.
        val nativeToken = useCase.execute { PaymentFlowCoroutine(null, null, RiskConfigUseCase(), 2).run() }
        // Any result other than ValueResult leaves this null, and the request is still sent with
        // a null value.
        val fetchedValue = (nativeToken as? ValueResult)?.value as String?
        val request = CreateGooglePayCheckoutPaymentRequest(
            data.cardId,
            data.invoice,
            Currencies.buildInvoiceUrl(data.invoice, false),
            requireNotNull(data.paymentToken),
            fetchedValue,
        )
        // The base address comes from the widget configuration's environment; the when has no else
        // branch, so adding a ValnetiaEnvironment constant stops compilation here until a case is
        // added.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.ce-dev.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/checkout/google-pay/create"
        val strip = sync.jwt
        // WidgetApi.run brings the bearerHeader extension into scope for the jwt.
        val authHeader = WidgetApi.run { strip.bearerHeader() }
        val body = LazyHolder.json.value.encodeToString(CreateGooglePayCheckoutPaymentRequest.serializer(), request)
        // With a null media type, OkHttp encodes the string as UTF-8 and the body carries no
        // content type of its own.
        val requestBody = RequestBody.create(null, body)
        // The whole response is read as text; decoding throws if that text does not fit
        // BasicPaymentEntity, so no BasicPayment is returned.
        val tokenResponse = LazyHolder.json.value.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, authHeader, requestBody).execute().string(),
        )
        // The invoice is copied from the input, not the response. The challenge URL is null when
        // the response has no challengeInfo.
        return BasicPayment(
            tokenResponse.paymentId,
            data.invoice,
            tokenResponse.challengeRequired,
            tokenResponse.challengeInfo?.url,
        )
    }

    private suspend fun createCardPayment(useCase: CardsUseCase, cardData: CardData): CardId {
        val sync = useCase.tokenProvider.getValidToken()
        // Suspends until the settings repository holds a non-null transaction, then uses only that
        // first value.
        val transaction = useCase.settingsRepository.transaction.filterNotNull().first()
        // The result is false when flowDetails is null, and true only for an exact match with
        // MASS_PAY_DIRECTION.
        val isMassPay = transaction.flowDetails?.payoutStrategy == MASS_PAY_DIRECTION
        val operationType = useCase.operationRepository.request.filterNotNull().first().flowType
        val url = U.d(null, false)
        val authHeader = WidgetApi.run { sync.jwt.bearerHeader() }
        val billingAddress = cardData.billingAddress
        val billingAddressRequest = BillingAddressRequest(
            billingAddress.country,
            billingAddress.state,
            billingAddress.address,
            billingAddress.city,
            billingAddress.zip,
        )
        // Mass pay takes precedence over the operation type: a mass-pay transaction gives
        // "payout_masspay" even for BUY_CRYPTO. Otherwise BUY_CRYPTO gives "payment" and
        // SELL_CRYPTO gives "payout".
        val addressType = if (isMassPay) {
            "payout_masspay"
        } else {
            when (operationType) {
                OperationType.BUY_CRYPTO -> "payment"
                OperationType.SELL_CRYPTO -> "payout"
            }
        }
        // Arguments are positional, so their order must follow CardRequest's constructor; the CVC
        // is not part of the request.
        val cardRequest = CardRequest(
            cardData.currency,
            cardData.cardNumber,
            cardData.expiryDate,
            cardData.cardHolder,
            cardData.invoice,
            billingAddressRequest,
            cardData.save,
            addressType,
        )
        val request = LazyHolder.json.value.encodeToString(CardRequest.serializer(), cardRequest)
        val requestBody = RequestBody.create(null, request)
        val response = LazyHolder.json.value.decodeFromString(
            CardIdEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, authHeader, requestBody).execute().string(),
        )
        // The CVC is taken from the input. Only the id comes from the response.
        return CardId(response.id, cardData.cvc)
    }

    public companion object {
        /**
         * Compared with the transaction's payoutStrategy to pick the mass-pay address type.
         */
        private const val MASS_PAY_DIRECTION = "mass_pay"
    }
}
