/*
 * Checks the manual bank transfer screens through ManualHost, which records each step a screen
 * asks to open instead of navigating. A manual-bank-transfer transaction is followed before each
 * test. The status() helper refreshes it from the backend and then reads the container's copy.
 * "Payment made" on the payment screen should mark the transaction as paid and open the waiting
 * step. Cancel on the waiting screen, once confirmed in its dialog, should cancel the transaction
 * and open NoneState.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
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
import org.robolectric.shadows.ShadowDialog

/** A host of the manual payment screens that keeps the steps it is asked to open. */
class ManualHost : FragmentHostActivity(), ManualPaymentListener {
    /**
     * Steps in the order they were requested. The back-stack and animation flags are ignored.
     */
    val steps = mutableListOf<ParcelableBase>()
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}

/** Manual bank transfer: the bank details to pay to, "payment made" marks the transfer, and cancel (confirmed) cancels the transaction. */
@RunWith(RobolectricTestRunner::class)
class ManualPaymentFragmentTest {
    private val widget = ScreenTestWidget(mapOf("mobsdk.manual_payment_payment_made" to "I have paid")).install()
    /**
     * JUnit creates a new instance for every test, so each test gets its own transaction and
     * invoice.
     */
    private val invoice = widget.followTransaction("anna.smith@mail.example", "manual-bank-transfer")

    @After
    fun tearDown() = widget.uninstall()

    /**
     * Sets up a ManualHost and commits the fragment at once, so its binding is ready when open
     * returns.
     */
    private fun <F : Fragment> open(fragment: F): Pair<ManualHost, F> {
        val host = Robolectric.buildActivity(ManualHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun status(): TransactionStatus2 {
        // Refreshes first, because the container keeps the last transaction it fetched and would
        // otherwise still show the old status.
        widget.refreshTransaction(invoice)
        return widget.container.e.transaction.value!!.transactionStatus
    }

    @Test
    fun paymentMadeMarksTheTransferAndOpensTheWaitingScreen() {
        val (host, screen) = open(ManualPaymentFragment())
        val binding = screen.binding
        // Waits for the IBAN of the bank details, which load asynchronously.
        awaitMain { binding.root.allTexts().contains("DE89370400440532013000") }
        // The first text of cancelButton is the "payment made" label, so this button carries that
        // action on this screen.
        assertEquals("I have paid", binding.cancelButton.allTexts().first())

        // The click goes to the first child, not the container view.
        binding.cancelButton.getChildAt(0).performClick()
        awaitMain { ManualPaymentWaiting.INSTANCE in host.steps }
        // The local paid flag is set, and the backend moves the transaction to PAYMENT_CHECKS.
        assertTrue(widget.container.e.markedAsPaid.value)
        assertEquals(TransactionStatus2.PAYMENT_CHECKS, status())
    }

    @Test
    fun cancelOnTheWaitingScreenCancelsTheTransaction() {
        val (host, screen) = open(ManualPaymentWaitingFragment())
        // The first click only opens a confirmation dialog. Nothing is cancelled until its
        // positive button is pressed.
        screen.binding.progressButton.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // NoneState is the step asked for once the transaction is cancelled.
        awaitMain { NoneState in host.steps }
        assertEquals(TransactionStatus2.CANCELLED, status())
    }
}
