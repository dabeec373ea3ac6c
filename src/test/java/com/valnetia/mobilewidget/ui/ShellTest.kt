/*
 * Runs the widget's shell. startShell opens the loading screen for a request and builds whichever
 * activity it starts, the buy host or the sell host. Tests then sign in, create a transaction with
 * newTransaction and move the shell to a step. They wait on the main looper for the expected step
 * value and the fragment tagged for it. Backend calls run under runBlocking on the IO dispatcher,
 * while awaitMain keeps the main looper moving so the shell's observers and pollers act.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.local.WalletInput
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.card_method.CardBindingItem
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingResultFragment
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shell: the loading screen opens the request's quote in the buy or sell host, whose steps show their screens. */
@RunWith(RobolectricTestRunner::class)
class ShellTest : WidgetTest() {

    /** Loads [request] on the loading screen and starts the shell it opens. */
    private fun startShell(request: Request2): MobileWidgetMainActivity {
        // The loading screen reads the widget from this global slot.
        ValnetiaWidgetManager.widget = widget
        val app = RuntimeEnvironment.getApplication()
        val loading = Robolectric.buildActivity(
            ValnetiaLoadingActivity::class.java,
            Intent(app, ValnetiaLoadingActivity::class.java).putExtra("extra.request_id", request.requestId),
        ).setup().get()
        val started = shadowOf(loading)
        // The test waits until the loading screen has started another activity before reading that
        // activity's intent.
        awaitMain { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val shell = Class.forName(intent.component!!.className) as Class<MobileWidgetMainActivity>
        // The same intent is passed on, so the shell gets the extras the loading screen put on it.
        return Robolectric.buildActivity(shell, intent).setup().get()
    }

    /** The quote taken and its invoice created, with the invoice's transaction in the store: what the steps before leave. */
    private fun newTransaction(request: Request2, jwt: String): String = runBlocking(Dispatchers.IO) {
        // Returns the invoice id, and the transaction read for it is stored where the steps
        // observe it.
        QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
        WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false).also {
            container.e.transaction.value = WidgetApi.getTransaction(jwt, it, false)
        }
    }

    @Test
    fun aTransactionCancelledByTheServerEndsTheWalletAndCardSteps() {
        val request = openRequest("EUR", "BTC")
        val shell = startShell(request)
        val jwt = runBlocking(Dispatchers.IO) { signIn(request); container.k.getValidToken().jwt }
        // Each step gets its own fresh transaction, so the second round does not start from the
        // one cancelled in the first.
        for ((step, tag) in listOf(WalletInput to "tag.wallet_input_fragment", PaymentMethod() to "tag.payment_method_fragment")) {
            val invoice = newTransaction(request, jwt)
            shell.navigateToStep(step)
            awaitMain { shell.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            // the poller's next read brings the cancelled transaction into the store
            runBlocking(Dispatchers.IO) {
                PaymentApiLambda().cancelTransaction(RiskConfigUseCase(), invoice)
                container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
            }
            // Whichever step was open, a cancelled transaction must turn into the PaymentCancelled
            // step and then show the result fragment.
            awaitMain { widget.currentStep.value == PaymentCancelled }
            awaitMain { shell.supportFragmentManager.findFragmentByTag("tag.payment_processing_result_fragment") is PaymentProcessingResultFragment }
        }
    }

    @Test
    fun aTransactionFollowedOnTheProcessingStepEndsInItsResult() {
        val request = openRequest("EUR", "BTC")
        val shell = startShell(request)
        val jwt = runBlocking(Dispatchers.IO) { signIn(request); container.k.getValidToken().jwt }
        val invoice = newTransaction(request, jwt)
        runBlocking(Dispatchers.IO) { PaymentApiLambda().markAsPaid(RiskConfigUseCase(), invoice) }
        // The wait below advances the looper 500 ms per check, so the poller's delayed reads run
        // until the step becomes PaymentSuccess. It then waits for the result fragment.
        shell.navigateToStep(PaymentProcessing(invoice))
        // paid, the transaction poller reads it on (payment checks, then completed)
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500)); widget.currentStep.value is PaymentSuccess }
        awaitMain { shell.supportFragmentManager.findFragmentByTag("tag.payment_processing_result_fragment") is PaymentProcessingResultFragment }
    }

    @Test
    fun aSellRequestOpensTheSellHost() {
        // The third argument makes this a crypto-to-fiat request, which must open
        // ValnetiaMainSellActivity with its SellQuoteFragment.
        val shell = startShell(openRequest("BTC", "EUR", "CRYPTO_FIAT"))
        assertTrue(shell is ValnetiaMainSellActivity)
        awaitMain { shell.supportFragmentManager.findFragmentByTag("tag.quote_creation_fragment") is SellQuoteFragment }
    }
}
