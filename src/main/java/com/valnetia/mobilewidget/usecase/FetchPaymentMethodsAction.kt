/*
 * Loads the payment or payout methods for the current request and stores them, with a default
 * selection, in the owner's local repository. It waits for credentials and quote data, builds a
 * GET URL from the environment, request id and currency pair, and decodes the JSON reply into
 * model types. The list goes into the repository's first flow before the selection in third is
 * checked, and a reset writes the same method to both third and second.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.Label
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.PaymentMethodFees
import com.valnetia.mobilewidget.model.response.PaymentMethodsData
import com.valnetia.mobilewidget.model.response.entity.PaymentMethodsDataEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class FetchPaymentMethodsAction(private val owner: AccountUseCase) {
  suspend operator fun invoke(): PaymentMethodsData {
    // filterNotNull().first() suspends until a credentials value exists, so the fetch cannot
    // proceed before one is set.
    val credentials = owner.credentialsClient.request.filterNotNull().first()
    val fromCurrency = owner.sessionRepository.quoteData.filterNotNull().first().currencyCodeFrom
    val toCurrency = owner.sessionRepository.quoteData.filterNotNull().first().currencyCodeTo
    // With no token, jwt is null and the request carries no authorization header.
    val jwt = owner.tokenProvider.getTokenOrNull()?.jwt
    val requestId = credentials.requestId
    val fromCode = fromCurrency
    val toCode = toCurrency
    val isSellCrypto = credentials.flowType == OperationType.SELL_CRYPTO
    val base =
      when (requireWidget().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
        ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
        ValnetiaEnvironment.PROD -> "https://widget-api.example"
        ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
      }
    // Sell-crypto flows ask for payout methods and all others for payment methods; requestId r1
    // with USD to BTC gives $base/v2/request/r1/payment-methods/USD/BTC.
    val endpoint =
      if (isSellCrypto) "$base/v2/request/$requestId/payout-methods/$fromCode/$toCode"
      else "$base/v2/request/$requestId/payment-methods/$fromCode/$toCode"
    val request =
      ApiRequest(
        url = endpoint,
        httpMethod = HttpMethod.GET,
        authorization = jwt?.let { "Bearer $it" }
      )
    // A body that does not decode as PaymentMethodsDataEntity throws here, before anything is
    // stored.
    val entity: PaymentMethodsDataEntity =
      LazyHolder.json.value.decodeFromString(PaymentMethodsDataEntity.serializer(), request.execute().string())
    val data =
      PaymentMethodsData(
        ArrayList(
          entity.data.map {
            // Fields are copied one for one; the label's color becomes colorHex.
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
                  Label(label = label.label, colorHex = label.color)
                }.let(::ArrayList)
            )
          })
      )
    (owner.localRepository.first as MutableStateFlow<PaymentMethodsData?>).value = data
    // Because third is a state flow, first() returns its current value at once, even when that
    // value is null.
    val selected = (owner.localRepository.third as MutableStateFlow<PaymentMethod?>).first()
    // Reset the selection to the request's method when none is set or the new list calls for it.
    if (selected == null || owner.shouldResetSelection(data.data)) {
      // Sell flows look up the credentials' payout method and others the payment method; a null id
      // becomes an empty string before the lookup.
      val fallback = owner.localRepository.findItemOrFirst((if (isSellCrypto) credentials.payoutMethod else credentials.paymentMethod).orEmpty())
      (owner.localRepository.third as MutableStateFlow<PaymentMethod?>).value = fallback
      (owner.localRepository.second as MutableStateFlow<PaymentMethod?>).value = fallback
    }
    return data
  }
}
