/*
 * On each Unit signal, snapshots the view model's card and billing fields, builds a CardData
 * payload plus per-field validity flags, and emits both as one CardDataValidation to the wrapped
 * collector. Several values are read with first() on flows, so emit suspends until each of those
 * yields a value. Nothing is rejected here: invalid input still produces a payload, and the flags
 * tell the receiver which fields fail.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.core.mapper.DigitPatterns
import com.valnetia.mobilewidget.model.request.BillingAddress
import com.valnetia.mobilewidget.model.request.CardData
import com.valnetia.mobilewidget.model.request.CardDataValidation
import com.valnetia.mobilewidget.model.request.CardValidation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class AddCardRequestCollector(private val source: FlowCollector<CardDataValidation>, private val viewModel: AddCardViewModel) : FlowCollector<Unit> {
    override suspend fun emit(event: Unit) {
        val cardNumberProperty = viewModel.cardNumberField.value.orEmpty()
        val cardholderProperty = viewModel.cardholderField.value.orEmpty()
        val expiryFlowProperty = viewModel.expiryField.value.orEmpty()
        val cvcProperty = viewModel.cvcField.value.orEmpty()
        val cardDataSourceProperty = viewModel.cardDataSource.value
        val cardCheckSourceProperty = viewModel.cardCheckSource.value
        // This value says whether the chosen country has a state list, and it decides below
        // whether a state is required.
        val isStatesListNonEmptyProperty = viewModel.billingStateFlow.first()
        val addressLineProperty = viewModel.addressField.value.orEmpty()
        val zipProperty = viewModel.zipField.value.orEmpty()
        val cityProperty = viewModel.countryField.value.orEmpty()
        val paymentMethodProperty = viewModel.bankName.asFlow().first()
        val socialSecurityNumberProperty = viewModel.billingLiveData.asFlow().first()
        // Saving defaults to true when saveCard has no value.
        val isPayOutPossibleProperty = viewModel.saveCard.value ?: true

        val cardType = viewModel.cardBrand.value ?: CardType.IDLE
        // When this yields true, the cardholder name counts as valid even if blank.
        val payoutEnabled = viewModel.hideCardholderName.asFlow().first()

        // Only spaces are stripped, so "4242 4242 4242 4242" becomes 16 digits, while other
        // separators remain and fail the length check.
        var cardNumber: String = cardNumberProperty.replace(" ", "")
        // expiry MM/YY becomes MM/20YY
        var expiryDate = ""
        val e = expiryFlowProperty.trim().split("/")
        // Input without exactly one slash leaves expiryDate empty and fails the length-7 check;
        // "1/27" gives "1/2027", length 6, also invalid.
        if (e.size == 2) {
            expiryDate = "${e[0]}/20${e[1]}"
        }

        // set data to save
        val countryCode = cardDataSourceProperty?.run { code } ?: ""
        val billingState = cardCheckSourceProperty?.run { code }
        val country = BillingAddress(
            country = countryCode,
            state = billingState,
            address = addressLineProperty,
            zip = zipProperty,
            city = cityProperty
        )
        val cardData = CardData(
            cardNumber = cardNumber,
            cvc = cvcProperty.trim(),
            expiryDate = expiryDate,
            cardHolder = cardholderProperty.trim(),
            currency = socialSecurityNumberProperty,
            invoice = paymentMethodProperty,
            billingAddress = country,
            save = isPayOutPossibleProperty,
        )

        // Exactly 16 characters are required, and the CVC below must be exactly 3 after trimming.
        val isCardNumberNewValid = cardNumber.length == 16
        val isCardholderNewValid = cardholderProperty.trim().isNotBlank() || payoutEnabled
        val isExpiryDateNewValid = expiryDate.length == 7
        val isCvcNewValid = cvcProperty.trim().length == 3
        val isCountryNewValid = cardDataSourceProperty != null
        // A state is required only when the country has states, so either no state list or a
        // chosen state passes.
        val isBillingStateNonEmpty = !isStatesListNonEmptyProperty || cardCheckSourceProperty != null
        val isBillingAddressNewValid = addressLineProperty.isNotBlank()
        // A postal code needs a digit and a city name a letter.
        val isZipNewValid = zipProperty.isNotBlank() && DigitPatterns.digitsRegex.containsMatchIn(zipProperty)
        val isCityNewValid = cityProperty.any { it.isLetter() }
        val isCardVisa = cardType == CardType.VISA
        val isActive = CardValidation(
            isCardNumberNewValid,
            isCardholderNewValid,
            isExpiryDateNewValid,
            isCvcNewValid,
            isCountryNewValid,
            isBillingStateNonEmpty,
            isBillingAddressNewValid,
            isZipNewValid,
            isCityNewValid,
            isCardVisa
        )

        val value = CardDataValidation(isActive, cardData)
        source.emit(value)
    }
}
