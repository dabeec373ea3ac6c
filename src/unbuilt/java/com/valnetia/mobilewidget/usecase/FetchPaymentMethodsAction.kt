package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.response.Label
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.PaymentMethodFees
import com.valnetia.mobilewidget.model.response.PaymentMethodsData
import com.valnetia.mobilewidget.model.response.entity.PaymentMethodsDataEntity
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.first

internal class FetchPaymentMethodsAction(private val owner: AccountUseCase) {
  suspend operator fun invoke(): PaymentMethodsData {
    // Each read takes only the first value from its flow and suspends until one arrives. If a flow
    // ends with no value, first() throws NoSuchElementException.
    val credentials = MappingFlow(owner.credentialsClient.currentRequest, 1).first()
    val fromCurrency = MappingFlow(owner.sessionRepository.sourceCurrency, 11).first()
    val toCurrency = MappingFlow(owner.sessionRepository.targetCurrency, 11).first()
    val jwt = owner.tokenProvider.k()?.jwt
    val requestId = credentials.requestId
    val fromCode = fromCurrency.currencyCode
    val toCode = toCurrency.currencyCode
    val isSellCrypto = credentials.operationType == OperationType.SELL_CRYPTO
    // This when is used as an expression, so it must cover every environment. Adding a constant
    // stops compilation until that constant gets a host.
    val base =
      when (N.e().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
        ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
        ValnetiaEnvironment.PROD -> "https://widget-api.example"
        ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
      }
    // Sell requests go to payout-methods and all others to payment-methods. Both paths carry the
    // request id, then the from and to codes.
    val endpoint =
      if (isSellCrypto) "$base/v2/request/$requestId/payout-methods/$fromCode/$toCode"
      else "$base/v2/request/$requestId/payment-methods/$fromCode/$toCode"
    // With no token, the request is sent without an Authorization header.
    val request =
      ApiRequest(
        path = endpoint,
        method = HttpMethod.GET,
        authorizationHeader = jwt?.let(WidgetApi::bearerHeader)
      )
    // A malformed body makes decodeFromString throw, so nothing below runs. The stored methods and
    // selection then keep their previous values.
    val entity: PaymentMethodsDataEntity =
      WidgetApi.json.decodeFromString(PaymentMethodsDataEntity.serializer(), request.execute().string())
    val data =
      PaymentMethodsData(
        methods =
          entity.data.map {
            PaymentMethod(
              paymentMethod = it.paymentMethod,
              displayName = it.displayName,
              icon = it.icon,
              iconUrl = it.iconUrl,
              minAmount =
                PaymentMethodAmount(
                  amount = it.minAmount.amount,
                  currencyCode = it.minAmount.currencyCode
                ),
              maxAmount =
                PaymentMethodAmount(
                  amount = it.maxAmount.amount,
                  currencyCode = it.maxAmount.currencyCode
                ),
              fees =
                PaymentMethodFees(amount = it.fees.amount, isPercent = it.fees.isPercent),
              labels =
                it.labels.map { label ->
                  Label(label = label.label, color = label.color)
                }
            )
          }
      )
    owner.localRepository.paymentMethods.value = data
    val selected = owner.localRepository.selectedPaymentMethod.first()
    // Reset the selection to the request's method when none is set or the new list calls for it.
    if (selected == null || owner.shouldResetSelection(data.methods)) {
      val fallback = owner.localRepository.paymentMethodFor(credentials.preferredPaymentMethod)
      // Selected and applied are set together, so both name the same method after a reset.
      owner.localRepository.selectedPaymentMethod.value = fallback
      owner.localRepository.appliedPaymentMethod.value = fallback
    }
    return data
  }
}
