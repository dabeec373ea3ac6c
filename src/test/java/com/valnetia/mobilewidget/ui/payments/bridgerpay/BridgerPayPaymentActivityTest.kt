/*
 * Opens the web cashier activity for a transaction the test widget follows, then plays the
 * browser's part by hand. The test checks that the page's base URL sits under the backend's
 * cashier path. It then fetches the loader script, and after that the cashier frame whose address
 * the script holds. It refreshes the transaction and expects the activity to finish with the
 * completed result.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay

import com.valnetia.mobilewidget.databinding.ProgressWebBinding
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.payments.followTransaction
import com.valnetia.mobilewidget.ui.payments.refreshTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The web cashier: the transaction's cashier session in a web view; once the page has paid, the screen ends as completed. */
@RunWith(RobolectricTestRunner::class)
class BridgerPayPaymentActivityTest {
    private val widget = ScreenTestWidget().install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun thePaidCashierEndsTheScreenAsCompleted() {
        // followTransaction returns the invoice id, which is refreshed once the cashier frame has
        // been fetched.
        val invoice = widget.followTransaction("anna.smith@mail.example", "e-wallet")
        val activity = Robolectric.buildActivity(BridgerPayPaymentActivity::class.java).setup().get()
        val webView = (activity.requireContentView() as ProgressWebBinding).webView
        // The page is loaded through loadDataWithBaseURL, so the wait watches that call and not a
        // plain URL load.
        awaitMain { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertTrue(page.baseUrl, page.baseUrl.startsWith(widget.backend.baseUrl + "/pages/cashier/"))

        // what the browser does: run the loader script, press its button, load the cashier frame
        val loader = URL(page.baseUrl).readText()
        // The frame's address is the single-quoted value assigned to f.src in the loader script.
        // If no match is found, the !! throws.
        URL(Regex("f\\.src = '([^']+)'").find(loader)!!.groupValues[1]).readText()
        // After the frame is fetched the transaction is refreshed, and the activity is expected to
        // finish on its own.
        widget.refreshTransaction(invoice)

        awaitMain { activity.isFinishing }
        assertEquals("BRIDGERPAY_COMPLETED", shadowOf(activity).resultIntent.getStringExtra("BRIDGERPAY_RESULT"))
    }
}
