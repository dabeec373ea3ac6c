/*
 * Opens the payout option picker with three inputs: a title, three options of which one is blank,
 * and the current choice passed as the footer extra. It then checks the rendered list and the
 * result of a tap. The blank entry must be dropped, which leaves two rows, and only the row that
 * matches the current choice shows its icon. Tapping a row finishes the activity with RESULT_OK
 * and that row's text under the option extra.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.databinding.ListLayoutBinding
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payout option picker: the options given (blank ones left out), the current one marked, a tap returns it. */
@RunWith(RobolectricTestRunner::class)
class ApmPayoutDetailsOptionSelectActivityTest {
    /**
     * A fresh test widget is installed for each test instance and cleared again in stopWidget.
     */
    init {
        ScreenTestWidget().install()
    }

    @After
    fun stopWidget() {
        ValnetiaWidgetManager.widget = null
    }

    @Test
    fun tappedOptionIsReturned() {
        val activity = Robolectric.buildActivity(
            ApmPayoutDetailsOptionSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ApmPayoutDetailsOptionSelectActivity::class.java)
                .putExtra("title", "Account type")
                .putStringArrayListExtra("options", arrayListOf("Checking", " ", "Savings"))
                .putExtra("footer", "Savings")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.requireContentView() as ListLayoutBinding
        assertEquals("Account type", binding.titleText.text.toString())

        val list = binding.list
        list.measure(0, 0)
        // The list is laid out 800 pixels tall so that every row has a bound holder to read.
        list.layout(0, 0, 320, 800)
        val rows = (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as PayoutOptionViewHolder).binding }
        // The " " option is whitespace only and is left out, so three options give two rows.
        assertEquals(listOf("Checking", "Savings"), rows.map { it.textView.text.toString() })
        // Savings was passed as the footer, and it is the only row whose icon is visible.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.iconView.visibility })

        // The tapped row is Checking, not the marked Savings, so the result must follow the tap
        // and not the current choice.
        rows[0].rootLayout.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Checking", shadowOf(activity).resultIntent.getStringExtra("option"))
    }
}
