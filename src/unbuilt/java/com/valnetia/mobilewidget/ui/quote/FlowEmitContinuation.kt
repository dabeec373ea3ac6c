/*
 * Suspends while emitting a single null into the wrapped collector.
 */
package com.valnetia.mobilewidget.ui.quote

import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector

class FlowEmitContinuation(val collector: SwitchingFlowCollector) {
    suspend fun invokeSuspend() = collector.emit(null)
}
