package com.valnetia.mobilewidget.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Duration

class TickerFlow(private val clock: Duration) {
    // Emits the current time in millis, then waits for the interval, forever.
    suspend fun collect(collector: FlowCollector<Long>) {
        delay(Duration.ZERO.toMillis())
        // Never completes on its own; only cancellation stops it.
        while (true) {
            collector.emit(System.currentTimeMillis())
            // The interval starts after emit returns, so a 1s interval with a 200ms emit gives
            // ticks about 1.2s apart.
            delay(clock.toMillis())
        }
    }
}
