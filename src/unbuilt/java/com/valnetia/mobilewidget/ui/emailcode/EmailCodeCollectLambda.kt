/*
 * Runs one of four suspending bodies against EmailCodeViewModel, picked by kind, so a single class
 * can serve as several coroutine blocks; any kind other than 0, 1 or 2 falls through to collecting
 * the event source flow.
 */
package com.valnetia.mobilewidget.ui.emailcode

import androidx.camera.camera2.pipe.compat.c0
import com.valnetia.mobilewidget.usecase.UseCaseLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/** Coroutine bodies run for [EmailCodeViewModel]; [kind] selects which one. */
class EmailCodeCollectLambda(
    private val viewModel: EmailCodeViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> viewModel.retryFlow.emit(null)
            1 -> viewModel.localStore.load()
            2 -> {
                // Only fetch once the source flow holds a value.
                if (viewModel.sourceFlow.firstOrNull() != null) {
                    val fetchUseCase = viewModel.fetchUseCase
                    val outcome = fetchUseCase.s(UseCaseLambda(fetchUseCase, null, 3))
                    viewModel.retryFlow.emit(outcome.data.value)
                }
                Unit
            }
            else -> viewModel.eventSource.flow.collect(c0(viewModel, 13))
        }
}
