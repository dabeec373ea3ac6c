/*
 * Builds the view-state stream for EmailCodeViewModel: it emits loading, sends a code for the
 * current invoice, then loads a stored value on the IO scope's context and emits it as a success.
 */
package com.valnetia.mobilewidget.ui.emailcode

import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.usecase.SessionStateContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class EmailCodeFlowLambda(private val viewModel: EmailCodeViewModel) :
    suspend (FlowCollector<ViewState>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ViewState>, trigger: Unit) {
        collector.emit(ViewStateLoading)
        val invoiceId = viewModel.timerFlow.first().invoiceId
        val value: ParcelableBase? =
            if (invoiceId == null) {
                null
            } else {
                val useCase = viewModel.sendCodeUseCase
                // Throws IllegalArgumentException if signInUseCase.run() gives null or a null jwt,
                // before any code is sent.
                val jwt = requireNotNull(viewModel.signInUseCase.run()?.jwt)
                useCase.run(SessionStateContinuation(useCase, jwt, invoiceId, null))
                // Kind 1 runs localStore.load(); the cast throws if that returns something other
                // than a ParcelableBase or null.
                withContext(
                    viewModel.ioScope.coroutineContext,
                    EmailCodeCollectLambda(viewModel, 1)
                ) as ParcelableBase?
            }
        collector.emit(ValueSuccess(value))
    }
}
