/*
 * Reformats a card-number field after every edit. Non-digits are stripped, the digits are grouped
 * in fours with spaces, and the whole text is replaced. Replacing fires afterTextChanged again,
 * but the text then equals lastText, so nothing more happens.
 */
package com.valnetia.mobilewidget.ui.core

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

class CardNumberFormatter: TextWatcher {
    private var lastText: String? = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (editable.toString() != lastText) {
            var cardNumber = editable.toString().replace(
                NON_DIGIT_REGEX,
                "",
            )
            // Past 16 digits lastText is left as it was, so the replace below restores the
            // previous text and undoes the edit; within the limit "12345" becomes "1234 5".
            if (cardNumber.length <= 16) {
                lastText = cardNumber.chunked(4).joinToString(separator = " ")
                editable.filters = arrayOf<InputFilter>()
            }
            editable.replace(
                0, editable.length,
                lastText, 0, lastText!!.length,
            )
        }
    }

    companion object {
        private val NON_DIGIT_REGEX = "[^\\d]".toRegex()
    }
}
