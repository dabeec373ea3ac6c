/*
 * Puts MakePaymentFragment on a plain host for a sell transaction and reads what it shows. The
 * widget is installed with one translation whose {method} placeholder is checked once it is
 * filled. followTransaction creates the transaction that the screen reads. The labels fill
 * asynchronously, so the test waits on the deposit address before checking the amount, the title
 * and the copy on tap.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment

import android.content.ClipboardManager
import android.content.Context
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.payments.followTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Make a payment" (sell): the crypto to send and where to; a tap copies the amount. */
@RunWith(RobolectricTestRunner::class)
class MakePaymentFragmentTest {
    /**
     * install() returns the widget, so tearDown can uninstall the same instance after each test.
     */
    private val widget = ScreenTestWidget(mapOf("mobsdk.make_payment_description" to "Pay with {method}")).install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun showsTheDepositAndCopiesTheAmount() {
        val invoice = widget.followTransaction("anna.smith@mail.example", "bank-transfer", sell = true)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val screen = MakePaymentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = screen.binding
        // Waits until the top label shows the deposit address the backend holds for this invoice.
        // The other labels are read only after that.
        awaitMain { binding.topLabel.titleView.text.toString() == widget.backend.depositAddressOf(invoice) }
        assertEquals("0.01000000", binding.bottomLabel.titleView.text.toString())
        // The {method} placeholder is filled with the crypto code, BTC, not with the payment
        // method passed to followTransaction.
        assertEquals("Pay with BTC", binding.titleView.text.toString())

        // The amount is copied by clicking the bottom label's root view, not its text view.
        binding.bottomLabel.root.performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0.01000000", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
