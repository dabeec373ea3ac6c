/*
 * A ProcessingState marking success that carries an explorer link, which may be null.
 */
package com.valnetia.mobilewidget.ui.payments.processing

data class SuccessState(
    val explorerLink: String?
) : ProcessingState() {
    override fun toString(): String = "Success(explorerLink=$explorerLink)"
}
