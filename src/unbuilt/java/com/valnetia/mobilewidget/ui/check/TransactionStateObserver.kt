/*
 * Subscribes the check activity to its view model's flows in the given scope; launchIn starts each
 * collector and returns without waiting. Variant 0 sends error events, check results and restart
 * events to the activity, with restarts going through TransactionCheckHandler variant 0. Other
 * variants pass each pending-checks value to PassedResultSender.
 */
package com.valnetia.mobilewidget.ui.check

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class TransactionStateObserver(
  private val variant: Int,
  private val activity: TransactionCheckActivity,
) {
  suspend fun observe(scope: CoroutineScope) {
    when (variant) {
      0 -> {
        val state = activity.viewModel.value
        state.errorEvents.receiveAsFlow()
            .onEach(activity::onError)
            .launchIn(scope)

        state.checkResult
            .onEach(activity::onResult)
            .launchIn(scope)

        val restartHandler = TransactionCheckHandler(0, activity)
        // The restart channel is read as a flow, so each event reaches one collector.
        state.restartEvents.receiveAsFlow()
            .onEach { restartHandler.handle(it) }
            .launchIn(scope)
      }
      else -> {
        val state = activity.viewModel.value
        val resultSender = PassedResultSender(activity)
        state.hasPendingChecks
            .onEach { resultSender(it) }
            .launchIn(scope)
      }
    }
  }
}
