/*
 * Drives the add-card view model with no screen. Each call of refused sets every field, submits,
 * and returns the CardValidation carried by the error event. The nine flags for one set of inputs
 * can then be compared in one assertion. The setup matches the activity test: billing data loaded,
 * a request opened, signed in, quoted and invoiced. The holder check depends on the transaction's
 * verification status, which the test changes by copying the stored transaction.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.errors.RequestError
import com.valnetia.mobilewidget.model.local.BillingAddressCountry
import com.valnetia.mobilewidget.model.local.BillingAddressState
import com.valnetia.mobilewidget.model.request.CardValidation
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The add-card form's checks on submit: an incomplete form comes back with the flags of its fields. */
@RunWith(RobolectricTestRunner::class)
class AddCardValidationTest : WidgetTest() {

    @Before
    fun openTransaction() {
        // Runs on IO, away from the main thread, because every step here calls the backend.
        runBlocking(Dispatchers.IO) {
            widget.billingAddressManager().loadData(RuntimeEnvironment.getApplication())
            val request = openRequest("EUR", "BTC")
            container.d.request.value = request
            signIn(request)
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
            val jwt = container.k.getValidToken().jwt
            container.e.transaction.value =
                WidgetApi.getTransaction(jwt, WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false), false)
        }
    }

    /** Fills the form, submits it and hands back the flags of the refused request. */
    private fun AddCardViewModel.refused(
        number: String = "4111 1111 1111 1111", holder: String = "Anna Smith", expiry: String = "12/40",
        cvc: String = "123", country: BillingAddressCountry? = BillingAddressCountry("DE", "Germany"),
        state: BillingAddressState? = null, address: String = "Hauptstr. 1", zip: String = "10115",
        city: String = "Berlin",
    ): CardValidation {
        // cardDataSource takes the country, cardCheckSource the state and countryField the city,
        // as the flag order and the expectations below show.
        cardNumberField.value = number
        cardholderField.value = holder
        expiryField.value = expiry
        cvcField.value = cvc
        cardDataSource.value = country
        cardCheckSource.value = state
        addressField.value = address
        zipField.value = zip
        countryField.value = city
        // Idling the main looper runs anything the field changes posted before submit reads them.
        shadowOf(Looper.getMainLooper()).idle()
        val results = mutableListOf<ViewState>()
        // Collects exactly one event from eventChannel. The job is cancelled once it arrives.
        val job = viewModelScope.launch { results += eventChannel.receive() }
        submitSource.tryEmit(Unit)
        awaitMain { results.isNotEmpty() }
        job.cancel()
        // The event must be a ThrowableError wrapping a RequestError whose request is the
        // CardValidation. Any other event fails the cast and so fails the test.
        return ((results.single() as ThrowableError).throwable as RequestError).request
    }

    /**
     * Flag order is number, holder, expiry, CVC, country, state, address, city, zip, and true
     * means the field passed.
     */
    private fun CardValidation.flags() = listOf(numberValid, holderValid, dateValid, cvcValid, countryValid,
        stateValid, addressValid, cityValid, zipValid)

    @Test
    fun cardFieldsAreChecked() {
        val viewModel = AddCardViewModel()
        viewModel.cardBrand.observeForever { } // as the form's brand icons do
        // 15 digits, an expiry without its slash, a two-digit CVC
        val card = viewModel.refused(number = "4111 1111 1111 111", expiry = "1240", cvc = "12", holder = " ")
        // Number, expiry and CVC fail, while the blank holder passes for this user and the five
        // billing flags keep their good defaults.
        assertEquals(listOf(false, true, false, false, true, true, true, true, true), card.flags())
        assertEquals(true, card.isVisa)
        // 5555 5555 5555 4444 is a widely used Mastercard test number, so isVisa is false.
        assertEquals(false, viewModel.refused(number = "5555 5555 5555 4444", cvc = "1234").isVisa)

        // the name may stay blank only for a verified user, whose name the widget knows
        val tx = container.e.transaction.value!!
        // The nested copies change only the verification status to pending and keep the rest of
        // the transaction.
        container.e.transaction.value = tx.copy(verification = tx.verification.copy(base = tx.verification.base.copy(status = "pending")))
        val unverified = AddCardViewModel().refused(holder = " ")
        // Now the blank holder is the one failing flag.
        assertEquals(listOf(true, false, true, true, true, true, true, true, true), unverified.flags())
    }

    @Test
    fun billingFieldsAreChecked() {
        val viewModel = AddCardViewModel()
        // No country, a blank address, letters as zip and digits as city make country, address,
        // city and zip fail. State passes, since no country is picked.
        val missing = viewModel.refused(country = null, address = " ", zip = "ABC", city = "12345")
        assertEquals(listOf(true, true, true, true, false, true, false, false, false), missing.flags())

        // a country with states needs one; a US zip code and a city name are good
        val noState = viewModel.refused(country = BillingAddressCountry("US", "United States"), zip = "10001",
            city = "New York", cvc = "")
        // The CVC is empty in both US cases, so its flag fails in both. The US has states, so
        // leaving the state out fails that flag, while a five-digit zip and a city name pass.
        assertEquals(listOf(true, true, true, false, true, false, true, true, true), noState.flags())
        val withState = viewModel.refused(country = BillingAddressCountry("US", "United States"),
            state = BillingAddressState("US", "NY", "New York"), zip = "10001", city = "New York", cvc = "")
        // Giving a state clears the state flag, leaving only the CVC failing.
        assertEquals(listOf(true, true, true, false, true, true, true, true, true), withState.flags())
    }
}
