/*
 * Checks that PaymentMethodsFragment lists the methods the server returns for the open request and
 * selects the first one. setUp installs a widget with a title translation, opens a request and
 * sets a EUR to BTC quote before any screen is built. The selection is read from the settings
 * repository's third flow. The list waits a 300 ms loading pause, so settle moves the main clock
 * on while it polls. A load that fails for an unknown request id shows a retry dialog, and the
 * retry succeeds once the real request is back.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.awaitMain
import android.os.Looper.getMainLooper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Choosing how to pay: the request's methods are listed from the server, the first one selected. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsFragmentTest {
    /**
     * Set in setUp rather than at declaration, so the request and quote are in place before each
     * test body runs.
     */
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        widget = ScreenTestWidget(mapOf("mobsdk.payment_methods_title" to "Pay with")).install()
        widget.openRequest("anna.smith@mail.example")
        // EUR to BTC for 100 EUR, with the amount given on the FROM side.
        widget.container.quoteRepository.quoteData.value = QuoteData("EUR", "100", "BTC", QuoteDirection.FROM)
    }

    @After
    fun tearDown() = widget.uninstall()

    /**
     * Exposed under the settings repository's type and cast here to read its current value. If the
     * type ever stops being a MutableStateFlow, the cast throws.
     */
    private val selected get() = (widget.container.settingsRepository.third as MutableStateFlow<PaymentMethod?>).value

    private fun open(): PaymentMethodsFragment {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        return PaymentMethodsFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /** [awaitMain] with the main clock moving on, past the list's 300 ms loading pause. */
    private fun settle(done: () -> Boolean) = awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Maps each laid-out child position to its row view. It assumes every holder is a
     * MethodViewHolder and that positions 0 until childCount are all attached.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { (findViewHolderForAdapterPosition(it) as MethodViewHolder).binding.rowView }

    @Test
    fun listsTheMethodsWithTheFirstSelected() {
        val screen = open()
        val list = screen.binding.recyclerView
        // The server returns four methods. More than one child must be laid out before rows()[1]
        // can be read.
        settle { list.adapter!!.itemCount == 4 && list.childCount > 1 }
        // The screen's empty-state title view carries the translated heading even when the list is
        // full.
        assertEquals("Pay with", screen.binding.emptyTitleView.text.toString())
        assertTrue(list.rows()[0].allTexts().containsAll(listOf("Credit Card", "Fee 3%")))
        assertTrue(list.rows()[1].allTexts().containsAll(listOf("Manual Bank Transfer", "Fee 1%")))
        // the request names no method, so the first one is selected
        assertEquals("credit-card", selected?.paymentMethod)
        val adapter = list.adapter as PaymentMethodsAdapter
        // The adapter's list marks exactly one item as selected, and that item is the credit card,
        // the same one as in the settings flow.
        settle { adapter.currentList.singleOrNull { it.selected }?.method?.paymentMethod == "credit-card" }
    }

    @Test
    fun aFailedLoadOffersARetry() {
        val request = widget.container.d.request
        val real = request.value!!
        // An unknown request id makes the load fail. The real request is kept so it can be put
        // back.
        request.value = real.copy(requestId = "unknown")
        val list = open().binding.recyclerView
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No rows are shown while the dialog is up.
        assertEquals(0, list.childCount)

        // The real request goes back before retry is pressed, so the retried load finds it.
        request.value = real
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { list.adapter!!.itemCount == 4 && list.childCount > 1 }
    }
}
