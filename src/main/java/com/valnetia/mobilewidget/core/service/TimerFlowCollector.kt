/*
 * Suspending block that collects the owner's eventFlow when caseIndex is 0, and its stateFlow
 * otherwise, with a ServiceEventCollector of matching index. It suspends until that flow ends.
 */
package com.valnetia.mobilewidget.core.service

import kotlinx.coroutines.CoroutineScope

class TimerFlowCollector(
    private val owner: WidgetStateHolder,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (caseIndex == 0) {
            owner.eventFlow.collect(ServiceEventCollector(owner, 0))
        } else {
            owner.stateFlow.collect(ServiceEventCollector(owner, 1))
        }
    }
}
