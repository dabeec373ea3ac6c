/*
 * A singleton flow collector that ignores what is emitted: each emission waits 100 ms, then calls
 * ValnetiaWidgetManager.recreate with the configured application.
 */
package com.valnetia.mobilewidget.api.interceptor

import com.valnetia.mobilewidget.ValnetiaWidgetManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

object PollingCollector : FlowCollector<Boolean> {
    /**
     * The Boolean is discarded, so true and false both trigger a recreate.
     */
    override suspend fun emit(value: Boolean) {
        pollAfterDelay()
    }

    // Waits briefly, then rebuilds the widget for the current application.
    suspend fun pollAfterDelay() {
        delay(100L)
        val config = ValnetiaWidgetManager.config
        // With no config set, the application passed is null.
        ValnetiaWidgetManager.recreate(config?.application, false)
    }
}
