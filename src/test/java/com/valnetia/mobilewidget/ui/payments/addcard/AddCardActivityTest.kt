/*
 * Tests the buy add-card screen end to end against the backend. Before each test the setup loads
 * billing address data and opens a EUR to BTC request. It signs in, quotes, creates a credit-card
 * invoice and stores the transaction for the screen. The form is then opened with the contract's
 * own intent. fillAndPay fills every field, answers the country picker with a result and presses
 * pay, so each test chooses only the card number and expiry.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import android.app.Activity
import android.content.Intent
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.databinding.AddCardFormBinding
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.CardsUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.loadCards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a card: the form filled in, the country picked, the card saved and its id handed back through the contract. */
@RunWith(RobolectricTestRunner::class)
class AddCardActivityTest : WidgetTest() {

    /**
     * The same contract builds the launch intent and parses the screen's result, as a caller
     * would.
     */
    private val contract = AddCardContract(false)
    private lateinit var activity: AddCardActivity
    private lateinit var form: AddCardFormBinding

    @Before
    fun openForm() {
        runBlocking(Dispatchers.IO) {
            // Billing address data is loaded first, so that the picked code DE can be shown as
            // Germany.
            widget.billingAddressManager().loadData(RuntimeEnvironment.getApplication())
            val request = openRequest("EUR", "BTC")
            container.d.request.value = request
            signIn(request)
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
            // The JWT is read after sign-in and quote, and it authorizes creating the invoice and
            // reading its transaction.
            val jwt = container.k.getValidToken().jwt
            container.e.transaction.value =
                WidgetApi.getTransaction(jwt, WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false), false)
        }
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), null)
        activity = Robolectric.buildActivity(AddCardBuyActivity::class.java, intent).setup().get()
        form = activity.requireContentView()
    }

    private fun fillAndPay(number: String, expiry: String) {
        form.cardNumberInput.editText.setText(number)
        form.expiryInput.editText.setText(expiry)
        form.cvcInput.editText.setText("123")
        form.addressInput.editText.setText("Hauptstr. 1")
        form.zipInput.editText.setText("10115")
        form.cityInput.editText.setText("Berlin")
        form.divider.performClick() // the country field opens the picker
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("COUNTRY", picker.intent.getStringExtra("extra.picker_type"))
        // The picker returns only a country code. The form has to turn it into the country's name,
        // which the next line waits for.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("extra.selected_code", "DE"))
        awaitMain { form.countryInput.editText.text.toString() == "Germany" }
        form.payButton.getChildAt(0).performClick() // the button inside the loading button
    }

    @Test
    fun savedCardIdComesBackThroughTheContract() {
        // A valid Visa test number with an expiry far in the future, so the card is saved and the
        // screen finishes.
        fillAndPay("4111 1111 1111 1111", "12/40")
        awaitMain { activity.isFinishing }
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) as AddCardActivityResult
        // single() also shows that exactly one card was saved.
        val saved = runBlocking(Dispatchers.IO) { CardsUseCase().loadCards() }.single()
        assertEquals(saved.id, result.cardId!!.id)
        // The result carries the CVC typed into the form together with the saved card's id.
        assertEquals("123", result.cardId!!.cvc)
    }

    @Test
    fun cardsTheServerRefusesShowItsErrorsOnTheirFields() {
        fillAndPay("4111 1111 1111 1112", "12/20") // fails the Luhn check, expired
        // The field errors come from the refused request, so the test waits for the first one
        // before reading them all.
        awaitMain { form.cardNumberInput.inputLayout.error != null }
        assertEquals("Card number is not valid", form.cardNumberInput.inputLayout.error)
        assertEquals("Card has expired", form.expiryInput.inputLayout.error)
        // The zip was valid, so it keeps no error, and only the refused fields are marked.
        assertEquals(null, form.zipInput.inputLayout.error)
        // A refused card keeps the form open.
        assertEquals(false, activity.isFinishing)
    }
}
