/*
 * Shows each bottom sheet over a bare FragmentHostActivity and checks the texts it displays. setUp
 * installs a test widget with four translations; other keys are expected to show as the raw key,
 * which is why assertions look for strings such as mobsdk.fees_bottom_sheet_total. The show helper
 * needs the host already set up, and it idles the main looper so that the sheet's view exists
 * before anything reads it. tearDown clears the global widget so later tests start without it.
 */
package com.valnetia.mobilewidget.ui.dialog

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.core.base.BaseBottomSheetFragment
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.QuoteFees
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.lorvaria.pay.R

/** The three bottom sheets, each shown over a plain host. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The controller is built once per test instance, setUp drives it to the resumed state, and
     * the tests reach the activity through get().
     */
    private val host = Robolectric.buildActivity(FragmentHostActivity::class.java)

    @Before
    fun setUp() {
        ScreenTestWidget(
            mapOf(
                "mobsdk.fees_bottom_sheet_title" to "Fees",
                "mobsdk.price_bottom_sheet_title" to "Price",
                "mobsdk.gb_warning_further_information" to "Read more at the FCA site",
                "mobsdk.gb_warning_further_information_clickable_part" to "FCA site",
            )
        ).install()
        host.setup()
    }

    @After
    fun tearDown() {
        ValnetiaWidgetManager.widget = null
    }

    private fun show(dialog: BaseBottomSheetFragment<*>): View {
        dialog.show(host.get().supportFragmentManager, "sheet")
        // Showing a DialogFragment commits its transaction asynchronously, so the looper must be
        // idled before requireView can succeed.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun feesSheetLabelsAndShowsTheQuoteFees() {
        // Four fee slots with the last one null; the test checks only that the first (0.50 EUR)
        // and the third (1.70 EUR) appear, each shown as amount, space, currency.
        val fees = QuoteFees(
            PaymentMethodAmount("0.50", "EUR"), PaymentMethodAmount("1.20", "EUR"),
            PaymentMethodAmount("1.70", "EUR"), null,
        )
        // The fees reach the sheet through the "arg.fees" argument, so this key has to match the
        // one the dialog reads.
        val texts = show(FeesDescriptionDialog().apply { arguments = bundleOf("arg.fees" to fees) }).allTexts()
        // Passing the collected texts as the assertion message prints them when the check fails.
        assertTrue(texts.toString(), "Fees" in texts && "mobsdk.fees_bottom_sheet_total" in texts)
        assertTrue(texts.toString(), "1.70 EUR" in texts && "0.50 EUR" in texts)
    }

    @Test
    fun priceSheetShowsItsTexts() {
        val texts = show(TemporaryPriceDialog()).allTexts()
        assertTrue(texts.toString(), "Price" in texts && "mobsdk.price_bottom_sheet_description" in texts)
    }

    @Test
    fun gbWarningLinkOpensTheFcaPage() {
        val view = show(GbWarningDialog())
        val further = view.findViewById<TextView>(R.id.further_information)!!
        assertEquals("Read more at the FCA site", further.text.toString())
        val text = further.text as Spanned
        // single() asserts there is exactly one clickable span, and it must start where the
        // clickable part occurs in the full sentence.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(text.indexOf("FCA site"), text.getSpanStart(span))
        span.onClick(further)
        // Robolectric records the started intent instead of opening it, so the test can read it
        // back from the host.
        val opened = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.fca.org.uk/investsmart/crypto-basics", opened.dataString)
        // The paragraph shows its untranslated key after a bullet and a space.
        assertEquals("\u2022 mobsdk.gb_warning_paragraph_1", view.findViewById<TextView>(R.id.paragraph_1)!!.text.toString())
    }
}
