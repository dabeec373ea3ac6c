/*
 * Opens PaymentProcessingResultFragment with each PaymentStatus in turn and reads the binding. The
 * widget's translations give the titles and the rejection text, so the checked strings are exactly
 * the mapped ones. Each open uses a new host, so the two screens don't share state.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The result screen shows the status it is opened with. */
@RunWith(RobolectricTestRunner::class)
class PaymentProcessingResultFragmentTest {
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        // The three keys cover the success title, the error title and the rejection subtitle.
        // Other keys resolve from whatever the test widget falls back to.
        widget = ScreenTestWidget(
            mapOf(
                "mobsdk.transaction_completed_success_title" to "Payment done",
                "mobsdk.transaction_completed_error_title" to "Payment failed",
                "mobsdk.transaction_processing_rejected" to "Your bank rejected the payment",
            ),
        ).install()
    }

    @After
    fun tearDown() = widget.uninstall()

    /**
     * The status goes in the "arg.status" argument, and the fragment is committed at once.
     */
    private fun open(status: PaymentStatus): PaymentProcessingResultFragment {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        return PaymentProcessingResultFragment().also {
            it.arguments = bundleOf("arg.status" to status)
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    @Test
    fun showsTheSuccessAndTheRejectedResult() {
        val success = open(PaymentStatus.SUCCESS).binding
        awaitMain { success.titleText.text.isNotEmpty() }
        assertEquals("Payment done", success.titleText.text.toString())
        // mSelected is true only for success.
        assertEquals(true, success.mSelected)

        val rejected = open(PaymentStatus.REJECTED).binding
        awaitMain { rejected.subtitleText.text.isNotEmpty() }
        // A rejection uses the general error title and puts the rejection text in the subtitle.
        assertEquals("Payment failed", rejected.titleText.text.toString())
        assertEquals("Your bank rejected the payment", rejected.subtitleText.text.toString())
        assertEquals(false, rejected.mSelected)
    }
}
