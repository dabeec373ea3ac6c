/*
 * Turns updates observed on a ChangeTrackingValue into a suspending stream: values pass through a
 * conflated channel to the given collector, and setup and teardown run on the main dispatcher.
 */
package com.valnetia.mobilewidget.core

import androidx.camera.core.impl.utils.a
import com.valnetia.mobilewidget.MultiFlowContinuation
import com.valnetia.mobilewidget.core.ui.ChangeTrackingValue
import com.valnetia.mobilewidget.core.ui.FilteringObserver
import com.valnetia.mobilewidget.core.ui.ObserverMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelCollector(
    private val view: ChangeTrackingValue,
    private val router: ObserverMode
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        // Conflated keeps only the newest unread value, so a slow collector skips intermediate
        // ones.
        val channel = Channel<Any?>(Channel.CONFLATED)
        val dispatcher = a(channel, 2)
        val callback = FilteringObserver(view, dispatcher, router)

        // The setup block runs on the main thread and finishes before the channel is read.
        withContext(Dispatchers.Main.immediate, MultiFlowContinuation(view, callback, null, 1))

        // Forward observed values until collection ends, then detach on the main thread.
        try {
            // Each iteration suspends until a value arrives; the loop ends when the channel
            // closes.
            for (value in channel) {
                collector.emit(value)
            }
        } finally {
            // Launched in GlobalScope so teardown still runs after the collecting coroutine is
            // cancelled.
            GlobalScope.launch(Dispatchers.Main.immediate, block = MultiFlowContinuation(view, dispatcher, null, 2))
        }
    }
}
