package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.request.CardData
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.CardRequest
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

/**
 * Creates a Google Pay checkout payment or registers a card, depending on [valnetiaApi]. (Role 0, the Google Pay
 * checkout, stands in the file of the same path under src/unbuilt.)
 */
class PaymentCreateSuspendLambda(
    owner: Any,
    input: Any,
    private val valnetiaApi: Int,
) {
    private val creationContinuation = owner
    private val quoteRefreshed = input

    /**
     * 0 selects Google Pay checkout and any other value selects card registration. The owner and
     * input casts throw ClassCastException if their types do not match the chosen branch.
     */
    internal suspend operator fun invoke(): Any = when (valnetiaApi) {
        else -> createCardPayment(creationContinuation as CardsUseCase, quoteRefreshed as CardData)
    }

    private suspend fun createCardPayment(useCase: CardsUseCase, cardData: CardData): CardId {
        val sync = useCase.tokenProvider.getValidToken()
        val transaction = useCase.settingsRepository.transaction.filterNotNull().first()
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
        // The mass-pay direction takes priority, so "payout_masspay" is sent whatever the
        // operation type is.
        val addressType = if (isMassPay) {
            "payout_masspay"
        } else {
            when (operationType) {
                OperationType.BUY_CRYPTO -> "payment"
                OperationType.SELL_CRYPTO -> "payout"
            }
        }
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
        private const val MASS_PAY_DIRECTION = "mass_pay"
    }
}
