package com.valnetia.mobilewidget.model.request

import androidx.annotation.Keep

/**
 * Quote direction
 *
 * @property value Widget quote direction
 */
@Keep
enum class QuoteDirection(val value: String) {
    FROM("from"),
    /**
     * Shares the value "from" with FROM, so value alone cannot tell them apart.
     */
    FROM_EQUIVALENT("from"),
    TO("to"),
    TO_EQUIVALENT("to"),
}
