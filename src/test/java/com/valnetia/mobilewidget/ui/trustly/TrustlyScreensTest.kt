/*
 * Exercises the bank payment screens against the test backend. setUp takes a buyer from the
 * request through sign-in, a 100 EUR quote and an invoice, then opens a bank widget session whose
 * accessId the helpers reuse. chooseBank posts a bank choice the way the widget page's script
 * would, and bankSessions reads back the saved sessions. Each screen is hosted in TrustlyHost,
 * whose steps list records every navigation, so the tests check navigation by its contents.
 */
package com.valnetia.mobilewidget.ui.trustly

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.SelectBankMethod
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host of the bank screens, as the shell is, that keeps the steps it is asked to show. */
class TrustlyHost : FragmentHostActivity(), TrustlyBankSelectListener {
    /**
     * Filled only by navigateToStep, so an empty list means the screen stayed where it was.
     */
    val steps = mutableListOf<ParcelableBase>()
    /**
     * The back-stack and animation flags are ignored; only the step is kept.
     */
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}

/** Bank payment: choosing a bank in the bank widget's page, then paying from a saved bank session or adding one. */
@RunWith(RobolectricTestRunner::class)
class TrustlyScreensTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget
    private lateinit var invoice: String
    /**
     * Read through the current widget on every access, since widget is only assigned in setUp.
     */
    private val store get() = widget.container.trustlyStore

    @Before
    fun setUp() {
        widget = ScreenTestWidget().install()
        // The calls run in a buyer's order: open the request, start the email session and confirm
        // the code the backend sent, and submit a 100 EUR to BTC quote. Then the invoice is
        // created and its transaction loaded with the current token.
        val id = widget.backend.createRequest(email, "EUR", "BTC").id
        io {
            val request = com.valnetia.mobilewidget.loadRequest(id)
            widget.container.d.request.value = request
            OtpSessionUseCase().createSession(request, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), id)()
            val jwt = widget.container.k.getValidToken().jwt
            invoice = WidgetApi.createInvoice(jwt, id, null, false)
            widget.container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
            // the bank widget's session for the invoice, as adding an account opens it
            PaymentFlowCoroutine(DaoCoreUseCase(0), null, null, 7).run()
        }
    }

    @After
    fun tearDown() = widget.uninstall()

    /**
     * Runs a suspending block to completion on the IO dispatcher, keeping the blocking network
     * calls off the main thread that Robolectric's looper drives.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** What the bank widget's script does when a bank is chosen: the bank is established for the session. */
    private fun chooseBank(bank: String) = io {
        // Form-encoded by hand, with only spaces replaced, so Demo Bank is sent as
        // bankName=Demo+Bank together with the session's current accessId.
        val form = "accessId=${store.session.value!!.accessId}&bankName=${bank.replace(" ", "+")}"
        // The response is closed unread, because the call matters only for the backend state it
        // changes.
        OkHttpClient().newCall(Request.Builder().url("${widget.backend.baseUrl}/start/establish")
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()
    }

    /**
     * The continuation's result is cast, unchecked, to a list of bank sessions.
     */
    private fun bankSessions() = io { SessionActionContinuation(0, DaoCoreUseCase(0))() as List<TrustlyBankSession> }

    @Test
    fun theBankPageLoadsTheWidgetOfTheSessionAndItsBridgeCallReloadsIt() {
        val host = Robolectric.buildActivity(TrustlyHost::class.java).setup().get()
        val screen = SelectBankFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val web = shadowOf(screen.binding.webView as WebView)
        // The page is loaded as data with a base URL once the session is known, so the test waits
        // for that load before reading it.
        awaitMain { web.lastLoadDataWithBaseURL != null }
        val page = web.lastLoadDataWithBaseURL
        // The page embeds the bank widget's script for this session's accessId and routes the
        // lightbox close to the Android bridge.
        assertTrue(page.data.contains("${widget.backend.baseUrl}/start/scripts/trustly.js?accessId=${store.session.value!!.accessId}"))
        assertTrue(page.data.contains("Android.onLightboxClose()"))
        val bridge = web.getJavascriptInterface("Android") as SelectBankFragment
        // The object registered as Android is the fragment itself, so calling it here does what
        // the page's script would trigger.
        assertSame(screen, bridge)

        chooseBank("Demo Bank")
        // Closing the lightbox after a bank was established makes the screen load its page again.
        // The wait compares by identity, so any new load counts even if its HTML is the same.
        bridge.onLightboxClose()
        awaitMain { web.lastLoadDataWithBaseURL !== page }
        // The established bank now shows up among the saved sessions.
        assertEquals(listOf("Demo Bank"), bankSessions().map { it.bankName })
    }

    @Test
    fun theSessionsScreenPaysWithTheChosenSessionAndAddsAnAccountThroughBankSelection() {
        chooseBank("Demo Bank")
        // single() also asserts that exactly one session was saved.
        val saved = bankSessions().single()
        val host = Robolectric.buildActivity(TrustlyHost::class.java).setup().get()
        val screen = TrustlyBankSessionsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.recycler
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)
        // Two rows are expected: the saved session and, after it, the add-account row used at the
        // end.
        awaitMain { list.childCount == 2 }
        // The account row joins the account type and the saved account number with a bullet.
        assertTrue(list.getChildAt(0).allTexts().containsAll(listOf("Demo Bank", "Checking \u2022 ${saved.accountNumber}")))

        // a tap chooses the session, its pay button pays the invoice from it
        (row(0) as BankSessionViewHolder).binding.rootLayout.performClick()
        // The pay button is used only once the row's view model reports the selection, because it
        // is applied asynchronously.
        awaitMain { (row(0) as? BankSessionViewHolder)?.binding?.mViewModel?.isSelected == true }
        (row(0) as BankSessionViewHolder).binding.payButton.getChildAt(0).performClick()
        awaitMain { host.steps.isNotEmpty() }
        assertEquals(PaymentProcessing(invoice), host.steps.single())
        // The backend recorded this invoice as paid from the chosen session's id.
        assertEquals(saved.id, widget.backend.bankPaymentOf(invoice))

        // adding an account opens a new bank widget session and goes to bank selection
        val earlier = store.session.value!!.accessId
        (row(1) as AddAccountViewHolder).binding.root.performClick()
        // The accessId read just before the add-account tap must differ afterwards, because the
        // row opens a fresh bank widget session before going to bank selection.
        awaitMain { host.steps.size == 2 }
        assertEquals(SelectBankMethod, host.steps.last())
        assertNotEquals(earlier, store.session.value!!.accessId)
    }

    @Test
    fun aFailedPaymentShowsTheServersMessageAndStaysOnTheScreen() {
        // A session the backend does not know, so paying with it fails on the server.
        store.bankSessions.value = listOf(TrustlyBankSession("gone", "Checking", "Demo Bank", "****1000", "demo-bank"))
        val host = Robolectric.buildActivity(TrustlyHost::class.java).setup().get()
        val screen = TrustlyBankSessionsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.recycler
        awaitMain { list.childCount == 2 }
        // The session is selected through the fragment's callback directly rather than by a tap.
        screen.onSelected(store.bankSessions.value!!.single())
        awaitMain { (list.findViewHolderForAdapterPosition(0) as? BankSessionViewHolder)?.binding?.mViewModel?.isSelected == true }
        (list.findViewHolderForAdapterPosition(0) as BankSessionViewHolder).binding.payButton.getChildAt(0).performClick()
        // The server's message appears in the title. Since no step is recorded, the screen stays.
        awaitMain { screen.binding.title.visibility == android.view.View.VISIBLE }
        assertEquals("Bank session not found", screen.binding.title.text.toString())
        assertTrue(host.steps.isEmpty())
    }
}
