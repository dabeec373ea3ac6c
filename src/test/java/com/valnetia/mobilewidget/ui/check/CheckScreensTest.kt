/*
 * Tests the identity-check screens of a transaction held in its checks. setUp builds a paid
 * transaction end to end. It installs a ScreenTestWidget with two translations, opens a request,
 * signs in with the code the backend sent, takes a quote, creates and pays an invoice, and stores
 * the transaction, which must then be in PAYMENT_CHECKS. Each test builds one screen and reads the
 * result extra it leaves for its caller. The screens are the SDK screen, the web questionnaire
 * with its file picker, and the cool-off fragment inside CheckHost, which records requested steps
 * instead of navigating.
 */
package com.valnetia.mobilewidget.ui.check

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient
import java.time.Duration
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The identity checks of a transaction in its checks: the SDK runs with the backend's token and the check passes, or the
 * user leaves it; the web questionnaire from the backend's web SDK passes through its bridge.
 */
@RunWith(RobolectricTestRunner::class)
class CheckScreensTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget
    private lateinit var invoice: String

    @Before
    fun setUp() {
        // install puts the widget in the global slot before any screen is built. The two texts are
        // the ones the cool-off test looks for.
        widget = ScreenTestWidget(mapOf("mobsdk.transaction_on_hold_title" to "Transaction on hold", "mobsdk.cancel" to "Cancel")).install()
        val id = widget.backend.createRequest(email, "EUR", "BTC").id
        runBlocking(Dispatchers.IO) {
            val request = com.valnetia.mobilewidget.loadRequest(id)
            widget.container.d.request.value = request
            OtpSessionUseCase().createSession(request, email)
            // The code is taken from the backend's record of what it sent, so sign-in completes
            // without user input.
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), id)()
            val jwt = widget.container.k.getValidToken().jwt
            invoice = WidgetApi.createInvoice(jwt, id, "credit-card", false)
            // paid, the backend's next read finds the transaction in its checks
            PaymentApiLambda().markAsPaid(RiskConfigUseCase(), invoice)
            // Read after payment, so the stored transaction already shows the checks status the
            // assert below needs.
            widget.container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
        }
        assertEquals(TransactionStatus2.PAYMENT_CHECKS, widget.container.e.transaction.value!!.transactionStatus)
    }

    @After
    fun tearDown() = widget.uninstall()

    /**
     * Null until the activity has set a result carrying this extra.
     */
    private fun result(activity: Activity) = shadowOf(activity).resultIntent.getStringExtra("TRANSACTION_CHECK_RESULT")

    @Test
    fun theSdkRunsAndTheCheckPassesWhenItEnds() {
        val activity = Robolectric.buildActivity(TransactionCheckActivity::class.java).setup().get()
        // Waits for the SDK to reach Ready; the assert below then expects the backend to have
        // issued a check token for the user.
        awaitMain { activity.sdkHolder.value.sdk?.state == SNSSDKState.Ready }
        assertNotNull(widget.backend.checkTokenOf(email))
        assertEquals("TRANSACTION_CHECKS_INCOMPLETE", result(activity))

        // Ending the SDK is what makes the screen wait on the transaction. The loop below moves
        // the looper one second per check until the activity finishes.
        activity.sdkHolder.value.sdk.dismiss()
        // the screen polls the transaction, which the backend moves on from its checks
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); activity.isFinishing }
        assertEquals("TRANSACTION_CHECKS_PASSED", result(activity))
    }

    @Test
    fun leavingTheCheckLeavesItIncomplete() {
        val activity = Robolectric.buildActivity(TransactionCheckActivity::class.java).setup().get()
        awaitMain { activity.sdkHolder.value.sdk?.state == SNSSDKState.Ready }
        // Back opens a confirmation dialog. Its positive button leaves the check, and the screen
        // finishes with the incomplete result.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
        assertEquals("TRANSACTION_CHECKS_INCOMPLETE", result(activity))
    }

    @Test
    fun theWebQuestionnaireEndsThroughItsBridge() {
        val activity = Robolectric.buildActivity(WebSumSubActivity::class.java).setup().get()
        val webView = activity.requireContentView().webView
        // The page is loaded as data with a base URL, so the test reads the HTML from the last
        // loadDataWithBaseURL call.
        awaitMain { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        // The page must load the web SDK script from the backend's base URL and embed the check
        // token and the email as string literals.
        assertTrue(page.contains("<script src=\"${widget.backend.baseUrl}/idensic/static/sns-websdk-builder.js\">"))
        assertTrue(page.contains("'${widget.backend.checkTokenOf(email)}'"))
        assertTrue(page.contains("email: '$email'"))

        // the page's file input: the picked file goes back to the page
        var picked: Array<Uri>? = null
        // A minimal chooser request for images through an open-file picker. createIntent supplies
        // the intent the screen can start.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true means the client keeps the callback and will answer it itself.
        assertTrue(webView.webChromeClient!!.onShowFileChooser(webView, { picked = it }, params))
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = Uri.parse("content://files/passport.jpg")
        // The picker's result is fed back to the activity, which must pass the chosen Uri to the
        // page's callback as a one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())

        // Calls the bridge method that marks the questionnaire as finished. The screen must then
        // finish with the passed result while the looper is stepped a second at a time.
        activity.onQuestionnaireFinished()
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); activity.isFinishing }
        assertEquals("TRANSACTION_CHECKS_PASSED", result(activity))
    }

    @Test
    fun theCoolOffScreenShowsTheTimeLeftAndCancelsTheTransaction() {
        val jwt = runBlocking(Dispatchers.IO) {
            // Holds the transaction for 600 seconds, shown as 10:00. The stored transaction is
            // read again so the fragment sees the hold.
            widget.backend.holdTransaction(invoice, 600)
            widget.container.k.getValidToken().jwt.also { widget.container.e.transaction.value = WidgetApi.getTransaction(it, invoice, false) }
        }
        val host = Robolectric.buildActivity(CheckHost::class.java).setup().get()
        val fragment = CoolOffFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitMain { fragment.binding.detailText.text.isNotEmpty() }
        // Accepts 10:00 or 09:50 to 09:59, allowing up to ten seconds to pass before the first
        // text is set.
        assertTrue(fragment.binding.detailText.text.matches(Regex("(10:00|09:5\\d)")))
        assertTrue(host.window.decorView.allTexts().containsAll(listOf("Transaction on hold", "Cancel")))

        // The submit button is a container, and its first child takes the click.
        fragment.binding.submitButton.getChildAt(0).performClick()
        awaitMain { host.steps.isNotEmpty() }
        // Cancelling asks the host for exactly one step, NoneState, and the backend then reports
        // the transaction CANCELLED.
        assertEquals(listOf(NoneState), host.steps)
        assertEquals(TransactionStatus2.CANCELLED, runBlocking(Dispatchers.IO) { WidgetApi.getTransaction(jwt, invoice, false) }.transactionStatus)
    }

    @Test
    fun theEndOfTheCoolOffOpensTheLoadingScreenToResolveTheStep() {
        fun reload() = runBlocking(Dispatchers.IO) {
            widget.container.e.transaction.value = WidgetApi.getTransaction(widget.container.k.getValidToken().jwt, invoice, false)
        }
        widget.backend.holdTransaction(invoice, 600)
        reload()
        val host = Robolectric.buildActivity(CheckHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CoolOffFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // While time is left on the hold, nothing is started.
        assertEquals(null, shadowOf(host).nextStartedActivity)

        // A zero hold ends the cool-off. Once the stored transaction shows it, the fragment must
        // start the loading screen with extra.resolve_step set to true.
        widget.backend.holdTransaction(invoice, 0)
        reload()
        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ValnetiaLoadingActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("extra.resolve_step", false))
    }
}

/** A host of the cool-off screen that keeps the steps it is asked to open. */
class CheckHost : FragmentHostActivity(), CheckListener {
    /**
     * Records each requested step in order. Nothing is shown, so tests read this list instead of
     * the screen.
     */
    val steps = mutableListOf<ParcelableBase>()
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}
