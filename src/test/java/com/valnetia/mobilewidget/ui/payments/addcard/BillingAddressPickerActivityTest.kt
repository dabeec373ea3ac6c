/*
 * Drives the billing address picker under Robolectric, with a test widget installed and its
 * billing address data loaded before the test runs. The single test opens the picker for one
 * country's states and checks the full list. It then types a search query, checks that the list
 * narrows to one match, taps that row, and checks that the activity finishes with RESULT_OK and
 * the picked state's code. The rows helper lays the list out so that every adapter position has a
 * bound view holder before any label is read.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.databinding.BillingAddressBinding
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerActivity
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The billing address picker: a country's states, searched by name, the tapped one returned. */
@RunWith(RobolectricTestRunner::class)
class BillingAddressPickerActivityTest {
    /**
     * JUnit builds a new instance for each test method, so this constructor block installs a fresh
     * widget and loads the state data before every test.
     */
    init {
        val widget = ScreenTestWidget().install()
        // loadData is a suspend call, and runBlocking waits for it, so the data is in place before
        // any activity is built.
        runBlocking { widget.billingAddressManager().loadData(RuntimeEnvironment.getApplication()) }
    }

    /**
     * Clearing the global widget after each test keeps it from reaching the next test's freshly
     * installed one.
     */
    @After
    fun stopWidget() {
        ValnetiaWidgetManager.widget = null
    }

    /**
     * Reads every row's label. mapNotNull drops positions whose holder isn't bound, so a layout
     * that is too small would shorten the list instead of failing here.
     */
    private fun BillingAddressBinding.rows(): List<String> {
        addressList.measure(0, 0)
        // The fixed 4000-pixel height lets the RecyclerView bind every row;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        addressList.layout(0, 0, 320, 4000)
        return (0 until addressList.adapter!!.itemCount).mapNotNull {
            (addressList.findViewHolderForAdapterPosition(it) as BillingAddressViewHolder?)?.binding?.mViewModel?.label
        }
    }

    @Test
    fun searchedStateIsReturned() {
        val activity = Robolectric.buildActivity(
            BillingAddressPickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BillingAddressPickerActivity::class.java)
                .putExtra("extra.picker_type", "STATE")
                .putExtra("extra.states_for_country", "CA")
                .putExtra("extra.selected_code", "ON")
        ).setup().get()
        // Runs the queued main-looper work so that the list is populated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.requireContentView() as BillingAddressBinding
        assertTrue(binding.rows().containsAll(listOf("Ontario", "Quebec", "Yukon")))

        // "queb" matches only Quebec, so after filtering the list must be exactly that one row.
        binding.inputLayout.editText.setText("queb")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Quebec"), binding.rows())

        (binding.addressList.findViewHolderForAdapterPosition(0) as BillingAddressViewHolder).binding.root.performClick()
        // Tapping the row ends the picker. It finishes with RESULT_OK and returns "QC" for Quebec
        // under the same extra key that carried the preselected code in.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("QC", shadowOf(activity).resultIntent.getStringExtra("extra.selected_code"))
    }
}
