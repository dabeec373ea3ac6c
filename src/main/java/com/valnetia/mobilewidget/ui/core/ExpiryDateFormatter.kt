/*
 * Reformats an expiry-date field after every edit into digit pairs joined by a slash, replacing
 * the whole text. The re-entrant call that the replace triggers sees text equal to lastText and
 * does nothing.
 */
package com.valnetia.mobilewidget.ui.core

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

class ExpiryDateFormatter: TextWatcher {
    private var lastText: String? = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (editable.toString() != lastText) {
            var expiryDate = editable.toString().replace(
                NON_DIGIT_REGEX, "",
            )
            // A fifth digit leaves lastText unchanged, so the replace below reverts the edit;
            // within the limit "1225" becomes "12/25".
            if (expiryDate.length <= 4) {
                lastText = expiryDate.chunked(2).joinToString(separator = "/")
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
