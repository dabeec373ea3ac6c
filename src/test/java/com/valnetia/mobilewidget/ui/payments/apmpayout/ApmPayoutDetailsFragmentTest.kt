/*
 * Runs a crypto-to-fiat sell whose invoice uses bank transfer up to the payout details screen, and
 * checks that screen end to end. Setup on the IO dispatcher opens a BTC-to-EUR request, signs in,
 * submits a quote, creates the invoice and stores its transaction. Only then is the widget made
 * current and the sell shell opened at the payout details step. The test first submits with empty
 * fields and expects errors with nothing stored on the backend. It then fills the text field,
 * drives the option picker through a cancel and a pick, and submits again, expecting
 * PaymentProcessing for the invoice and the values stored under their keys.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.app.Activity
import android.content.Intent
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A sell paid out by bank transfer: its payout fields are filled (a select through the picker) and stored, then it goes on. */
@RunWith(RobolectricTestRunner::class)
class ApmPayoutDetailsFragmentTest : WidgetTest() {

    @Test
    fun filledDetailsAreStoredAndTheSellGoesOn() {
        // The backend calls run off the main thread inside runBlocking. The block's value is the
        // invoice id from createInvoice, which is kept for the later backend checks.
        val invoice = runBlocking(Dispatchers.IO) {
            val request = openRequest("BTC", "EUR", "CRYPTO_FIAT")
            container.d.request.value = request
            signIn(request)
            // The quote is submitted on the same request id that the invoice is then created on.
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("BTC", "0.01", "EUR", QuoteDirection.FROM), request.requestId)()
            val jwt = container.k.getValidToken().jwt
            // also stores the fetched transaction while the invoice id is still returned as the
            // block's result.
            WidgetApi.createInvoice(jwt, request.requestId, "bank-transfer", true).also {
                container.e.transaction.value = WidgetApi.getTransaction(jwt, it, true)
            }
        }
        // The widget is made current only after the transaction is stored, so the shell opens with
        // it already present.
        ValnetiaWidgetManager.widget = widget
        val app = RuntimeEnvironment.getApplication()
        // The widget-step extra starts the shell directly at the payout details step.
        val shell = Robolectric.buildActivity(
            ValnetiaMainSellActivity::class.java,
            Intent(app, ValnetiaMainSellActivity::class.java).putExtra("extra.widget_step", NonCardSellPayoutDetails.INSTANCE),
        ).setup().get()
        lateinit var screen: ApmPayoutDetailsFragment
        // Polls until four things hold: the fragment is found by its tag, it has a view, its list
        // is laid out 2000 pixels tall, and the list shows exactly three rows. The assignment to
        // screen sits inside the condition, so the fragment is captured when the wait succeeds.
        awaitMain {
            (shell.supportFragmentManager.findFragmentByTag("tag.non_card_payout_details_fragment") as? ApmPayoutDetailsFragment)
                ?.takeIf { it.view != null }?.also { screen = it }?.binding?.payoutList?.run { measure(0, 0); layout(0, 0, 320, 2000); childCount == 3 } == true
        }
        val list = screen.binding.payoutList
        // Rows are cast by position: 0 and 2 are text inputs and 1 is an option select. A
        // different field order would fail these casts.
        val iban = (list.findViewHolderForAdapterPosition(0) as TextInput).view
        val accountType = (list.findViewHolderForAdapterPosition(1) as Option).binding
        val reference = (list.findViewHolderForAdapterPosition(2) as TextInput).view
        assertEquals(listOf("IBAN", "Account type", "Reference"), listOf(iban, accountType.selectInput, reference).map { it.inputLayout.hint.toString() })

        // required fields left empty: marked, nothing sent
        screen.binding.submitButton.getChildAt(0).performClick()
        awaitMain { iban.inputLayout.error != null }
        // Only the two required fields carry the required-input key. The optional reference shows
        // no error.
        assertEquals(listOf("mobsdk.input_required", "mobsdk.input_required", null), listOf(iban, accountType.selectInput, reference).map { it.inputLayout.error?.toString() })
        // Nothing was sent: the backend holds no payout details for this invoice.
        assertNull(backend.payoutDetailsOf(invoice))

        iban.editText.setText("DE89370400440532013000")
        // the picker shows the field's options; closed without a choice, the field stays as it was
        val picker = shadowOf(shell)
        // Tapping the field's click interceptor makes the shell start the option picker for a
        // result.
        accountType.clickInterceptor.performClick()
        awaitMain { picker.peekNextStartedActivityForResult() != null }
        var started = picker.nextStartedActivityForResult.intent
        assertEquals("Account type", started.getStringExtra("title"))
        // The picker receives the field's hint as its title and the field's options as a string
        // list.
        assertEquals(listOf("Checking", "Savings"), started.getStringArrayListExtra("options"))
        // A cancelled result with no data must leave the select field empty.
        picker.receiveResult(started, Activity.RESULT_CANCELED, null)
        // An always-true wait gives the main thread one pass to deliver the result before the
        // field is read.
        awaitMain { true }
        assertEquals("", accountType.selectInput.getInput().toString())
        accountType.clickInterceptor.performClick()
        awaitMain { picker.peekNextStartedActivityForResult() != null }
        started = picker.nextStartedActivityForResult.intent
        // The picker's answer comes back under the "option" extra.
        picker.receiveResult(started, Activity.RESULT_OK, Intent().putExtra("option", "Savings"))
        awaitMain { accountType.selectInput.getInput().toString() == "Savings" }

        screen.binding.submitButton.getChildAt(0).performClick()
        // The second submit passes validation and moves the widget to PaymentProcessing.
        awaitMain { widget.currentStep.value is PaymentProcessing }
        assertEquals(PaymentProcessing(invoice), widget.currentStep.value)
        val stored = backend.payoutDetailsOf(invoice)!!
        // A stored value's toString keeps its surrounding double quotes, which trim strips off.
        // The empty reference is absent from the stored details and maps to null.
        assertEquals(listOf("DE89370400440532013000", "Savings", null), listOf("iban", "account_type", "reference").map { stored[it]?.toString()?.trim('"') })
    }
}
