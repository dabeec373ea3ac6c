package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.CardDetails
import com.valnetia.mobilewidget.model.response.CardInfo
import com.valnetia.mobilewidget.model.response.entity.CardEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer

internal suspend fun CardsUseCase.loadCards(): List<CardInfo> {
    val token = tokenProvider.getValidToken()
    // True only for the exact flow name "mass_pay".
    val isMassPay =
        settingsRepository.transaction.filterNotNull().first().flowDetails?.payoutStrategy == "mass_pay"
    // Suspends until an operation is available.
    val defaultType = operationRepository.request.filterNotNull().first().flowType

    val url = U.d(defaultType, isMassPay)

    val responseStr = ApiRequest(
        url,
        HttpMethod.GET,
        WidgetApi.run { token.jwt.bearerHeader() },
    ).execute().string()

    val result = LazyHolder.json.value.decodeFromString(
        ListSerializer(CardEntity.serializer()),
        responseStr
    ).map { entity ->
        // Card numbers starting with 5 or 6 are shown as Mastercard, all others as Visa.
        val isMasterCard = entity.maskedNumber.firstOrNull()?.let { it == '5' || it == '6' }
            ?: false

        CardInfo(
            entity.maskedNumber,
            entity.holderName,
            entity.id,
            entity.expirationDate,
            entity.status,
            entity.expired,
            if (isMasterCard) CardDetails.MASTERCARD else CardDetails.VISA,
        )
    }

    // Reached only after decoding succeeds, so a failed load leaves the cached list unchanged.
    cardsStore.cards.value = result

    return result
}
