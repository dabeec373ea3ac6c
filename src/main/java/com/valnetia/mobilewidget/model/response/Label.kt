/*
 * A label text paired with a color given as a hex string.
 */
package com.valnetia.mobilewidget.model.response

data class Label(
    val label: String,
    val colorHex: String
)
