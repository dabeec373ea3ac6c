package com.valnetia.mobilewidget.core.service

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the owner's flows, chosen by kind, into an EventCollector.
 */
class FlowCollectorCoroutine(
    private val owner: WidgetViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 collects stateFlow, with the collector tagged 1.
        if (kind == 0) {
            owner.combinedFlow.collect(EventCollector(owner, 0))
        } else {
            owner.stateFlow.collect(EventCollector(owner, 1))
        }
    }
}
