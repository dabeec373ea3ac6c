/*
 * Runs PaymentProcessingFragment2 against the test backend from a saved card or a Google Pay card
 * to the result step it asks ProcessingHost to open. transaction() must come first: it opens the
 * request, signs the user in by email code, submits the quote and creates a credit-card invoice.
 * It also keeps the JWT, which saveCard then uses to save the card. The fragment gets the card id
 * and CVV, or a CardCreated, through its arguments. Each wait moves the main clock 200 ms per poll
 * until a step or a started activity appears.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.os.Looper.getMainLooper
import androidx.core.os.bundleOf
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.PaymentRejected
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.entity.PaymentSignatures
import com.valnetia.mobilewidget.model.request.entity.PaymentToken
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity
import com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
import com.valnetia.mobilewidget.ui.payments.ddc.DdcJsBridge
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.lorvaria.pay.R

/** A host of the processing screen that keeps the steps it is asked to open. */
class ProcessingHost : FragmentHostActivity(), PaymentProcessingListener {
    /**
     * Requested steps in order. Acceptance requests are ignored.
     */
    val steps = mutableListOf<ParcelableBase>()
    override fun onAcceptanceRequired() = Unit
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}

/** Paying a saved card: the card's processor is asked, the payment created and its status followed to the result. */
@RunWith(RobolectricTestRunner::class)
class PaymentProcessingFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget
    /**
     * Set only by transaction(). Calling saveCard before transaction() throws because the property
     * is uninitialised.
     */
    private lateinit var jwt: String

    @Before
    fun setUp() {
        widget = ScreenTestWidget().install()
    }

    @After
    fun tearDown() = widget.uninstall()

    /** A signed-in user with a transaction for [amount] EUR. */
    private fun transaction(amount: String) = runBlocking(Dispatchers.IO) {
        val request = com.valnetia.mobilewidget.loadRequest(widget.backend.createRequest(email, "EUR", "BTC").id)
        // The screens read the request from the container, so it is set before the session and
        // quote calls.
        widget.container.d.request.value = request
        OtpSessionUseCase().createSession(request, email)
        // The code is looked up from the backend's record of what it sent. If nothing was sent,
        // the !! fails here.
        ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
        QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", amount, "BTC", QuoteDirection.FROM), request.requestId)()
        // Only after the email code is confirmed is there a token, so this must follow the
        // continuations above.
        jwt = widget.container.k.getValidToken().jwt
        val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
        // Stores the invoice's transaction where the processing screen reads it.
        widget.container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
    }

    private fun saveCard(path: String, body: String) = runBlocking(Dispatchers.IO) {
        // Posts the JSON body with the bearer token and returns the id from the response. Nothing
        // on the response is checked other than that it parses and has an id.
        JSONObject(ApiRequest(U.d(null, false) + path, HttpMethod.POST, "Bearer $jwt", body.toRequestBody()).execute().string()).getString("id")
    }

    /**
     * Each pair becomes a fragment argument. The fragment is committed at once, so processing
     * starts as soon as the host idles.
     */
    private fun open(vararg args: Pair<String, Any?>): Pair<ProcessingHost, PaymentProcessingFragment2> {
        val host = Robolectric.buildActivity(ProcessingHost::class.java).setup().get()
        val screen = PaymentProcessingFragment2().also {
            it.arguments = bundleOf(*args)
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
        return host to screen
    }

    /** Pays a saved card (Visa: the widget's own processor; no 3-DS challenge for a number ending in an even digit). */
    private fun pay(amount: String, number: String = "4242424242424242"): List<ParcelableBase> {
        transaction(amount)
        val card = saveCard("", """{"card_number":"$number","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}""")
        // Card payments need both the saved card's id and the CVV.
        val (host, _) = open("arg.card_id" to card, "arg.cvv" to "123")
        // Polls while moving the main clock, because the screen follows the payment status with
        // delays on the main looper.
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); host.steps.isNotEmpty() }
        return host.steps
    }

    @Test
    fun aSavedCardPaymentReachesTheSuccessResult() {
        assertEquals(listOf(PaymentSuccess(null)), pay("100"))
    }

    @Test
    fun aPaymentIsFollowedOnAfterTheScreenIsRecreated() {
        transaction("100")
        val card = saveCard("", """{"card_number":"4242424242424242","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}""")
        // The controller is kept so that the same host can be recreated after the fragment is
        // added.
        val controller = Robolectric.buildActivity(ProcessingHost::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentProcessingFragment2().apply { arguments = bundleOf("arg.card_id" to card, "arg.cvv" to "123") })
            .commitNow()
        // After recreation the fragment manager restores the fragment into a new host. The steps
        // are read from that new host, which must still receive the result.
        val host = controller.recreate().get()
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); host.steps.isNotEmpty() }
        assertEquals(listOf(PaymentSuccess(null)), host.steps)
    }

    @Test
    fun aChallengedPaymentIsFollowedOnceTheChallengeIsPassed() {
        transaction("100")
        // a number ending in an odd digit asks for a 3-DS challenge
        val card = saveCard("", """{"card_number":"4111111111111111","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}""")
        val (host, _) = open("arg.card_id" to card, "arg.cvv" to "123")
        val shadow = shadowOf(host)
        // A challenged payment starts PaymentChallengeActivity for a result instead of asking for
        // a step.
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); shadow.peekNextStartedActivityForResult() != null }
        val challenge = shadow.nextStartedActivityForResult.intent
        assertEquals(PaymentChallengeActivity::class.java.name, challenge.component?.className)
        // the challenge page, as the challenge screen's web view would load it
        runBlocking(Dispatchers.IO) { URL(challenge.getStringExtra("extra.url")).readText() }
        // While the challenge is open, the payment is not followed to a result.
        assertEquals(emptyList<ParcelableBase>(), host.steps)

        // 100 is the code UrlRedirectClient sets once the return URL is reached. Receiving it
        // makes the screen go on following the payment.
        shadow.receiveResult(challenge, 100, null)
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); host.steps.isNotEmpty() }
        assertEquals(listOf(PaymentSuccess(null)), host.steps)
    }

    @Test
    fun aMastercardIsPaidThroughWorldpay() {
        assertEquals(listOf(PaymentSuccess(null)), pay("100", "5555555555554444"))
    }

    @Test
    fun aCardWithNoProcessorGoesBackToTheCardStepWithItsError() {
        // no processor takes an American Express card
        val step = PaymentMethod(hasPaymentError = true, statusErrorKey = "mobsdk.transaction_completed_error_description")
        assertEquals(listOf(step), pay("100", "378282246310005"))
    }

    @Test
    fun aDeclinedPaymentOpensTheRejectedResult() {
        // over the card's limit, the processor declines it
        assertEquals(listOf(PaymentRejected), pay("6000"))
    }

    /** A Google Pay card of [number]'s processor, with the wallet's token. */
    private fun googlePayCard(number: String): CardCreated {
        transaction("100")
        val id = saveCard("", """{"card_number":"$number","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}""")
        // Fixed token fields. The backend reads them as the wallet's token.
        val token = PaymentToken(PaymentSignatures(mutableListOf("s1"), "key"), "ECv2", "sig", "msg")
        // The card id and the token are tied to the invoice that transaction() created.
        return CardCreated(id, token, widget.container.e.transaction.value!!.invoiceId)
    }

    @Test
    fun aGooglePayCardIsPaidThroughWorldpayAfterItsDdc() {
        val (host, screen) = open("arg.google_pay_card" to googlePayCard("5555555555554444"))
        // The Mastercard path first adds a DDC child fragment under this tag. The test can only go
        // on once it exists.
        awaitMain { screen.childFragmentManager.findFragmentByTag("tag.world_pay_ddc_fragment") != null }
        val ddc = screen.childFragmentManager.findFragmentByTag("tag.world_pay_ddc_fragment") as DdcFragment

        // Feeds the bridge the message a DDC page would send, with a fingerprint session id of
        // "session-42".
        DdcJsBridge(ddc).handleDdc("""{"event":"[wp]:fingerprint","fingerprint":"session-42","pspName":"Worldpay"}""")
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); host.steps.isNotEmpty() }
        // The view model's Google Pay state holds the card it was opened with, paired with the DDC
        // session id.
        assertEquals(GPayCardDdcState(screen.requireArguments().getParcelable("arg.google_pay_card")!!, "session-42"), screen.viewModel.googlePayEvents.value)
        assertEquals(listOf(PaymentSuccess(null)), host.steps)
    }

    @Test
    fun aGooglePayCardIsPaidThroughBridgerPay() {
        // No DDC fragment is waited for on this path. The payment goes straight to the result.
        val (host, _) = open("arg.google_pay_card" to googlePayCard("6011111111111117"))
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); host.steps.isNotEmpty() }
        assertEquals(listOf(PaymentSuccess(null)), host.steps)
    }
}
