/*
 * Checks AmountParser.parseAmount and AmountInputFilter. Digits of other scripts and any decimal
 * separator become a plain dotted amount with exactly two decimals. Extra decimals are cut, and
 * they round up only when the dropped part is more than half a cent. The filter returns null to
 * keep a typed character and an empty string to drop it.
 */
package com.valnetia.mobilewidget.ui.quote

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount rules of the quote screen: other digit sets, separators, two decimals. */
@RunWith(RobolectricTestRunner::class)
class AmountParserTest {

    @Test
    fun digitsOfOtherScriptsAndSeparatorsBecomeAPlainAmount() {
        assertEquals("125.50", AmountParser.parseAmount("\u0661\u0662\u0665\u066b\u0665"))  // Arabic-Indic, Arabic separator
        assertEquals("125.50", AmountParser.parseAmount("\u06f1\u06f2\u06f5,\u06f5"))       // Persian, comma
        assertEquals("90.00", AmountParser.parseAmount("\u09ef\u09e6"))                    // Bengali
        // Blank input gives an empty string, not "0.00".
        assertEquals("", AmountParser.parseAmount("  "))
    }

    @Test
    fun amountsAreCutToTwoDecimalsRoundingOnlyAboveHalf() {
        assertEquals("1.23", AmountParser.parseAmount("1.234"))
        assertEquals("1.24", AmountParser.parseAmount("1.236"))
        // A dropped part of exactly half a cent, .005, is cut, so 1.235 gives 1.23.
        assertEquals("1.23", AmountParser.parseAmount("1.235"))
        // The dropped part is .0056, which is above half a cent, so 12.3456 rounds up to 12.35.
        assertEquals("12.35", AmountParser.parseAmount("12.3456"))
        // The dropped part is exactly .0050, half a cent, so the trailing zero does not push
        // 12.3450 up.
        assertEquals("12.34", AmountParser.parseAmount("12.3450"))
    }

    @Test
    fun theInputFilterDropsWhatDoesNotParse() {
        val filter = AmountInputFilter()
        // A digit of another script typed after "12." is kept as typed.
        assertNull(filter.filter("\u0665", 0, 1, SpannedString("12."), 3, 3))
        // A letter is dropped.
        assertEquals("", filter.filter("a", 0, 1, SpannedString("12"), 2, 2))
        // A second separator is dropped.
        assertEquals("", filter.filter(".", 0, 1, SpannedString("1.2"), 3, 3))
    }
}
