/*
 * Pushes null into the held transform collector, ignores r, and hands back the emit's return
 * value.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import com.valnetia.mobilewidget.ui.TransformCollector

public class CardEmitContinuation2(
    private val flowCollector: TransformCollector,
) {
    public suspend operator fun invoke(r: Any?): Any? = flowCollector.emit(null)
}
